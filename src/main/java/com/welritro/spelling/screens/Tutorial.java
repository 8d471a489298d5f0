/*
 * Shows a static how-to-play screen: a full-size tutorial image, a title drawn on a button
 * background, and a Back button that opens a new Menu. Textures and the font come from the Manager
 * singleton and are only referenced here. show and hide hand input to this stage and take it away,
 * and render clears the screen before updating and drawing.
 */
package com.welritro.spelling.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.welritro.spelling.testpuz.Manager;
import com.welritro.spelling.testpuz.RuzzleGame;
import com.welritro.spelling.testpuz.TexturaAccesoria;

public class Tutorial extends Stage implements Screen {
	
	public Tutorial(final RuzzleGame game){
		super(new StretchViewport(RuzzleGame.gameDimensions[0], RuzzleGame.gameDimensions[1]));
		TexturaAccesoria fondo = new TexturaAccesoria(Manager.getInstance().getTextureAsset("texturas/tutorial.jpg"),0,0){
    		@Override
    	    public void draw(Batch batch, float parentAlpha) { 
    			// The background is drawn opaque with blending off, then blending is restored for
    			// the actors on top.
    			batch.disableBlending();
    			super.draw(batch, parentAlpha);
    			batch.enableBlending();
    	    }
    	};
    	// Sized to the virtual game dimensions so the image fills the stretched viewport.
    	fondo.setSize(RuzzleGame.gameDimensions[0], RuzzleGame.gameDimensions[1]);
    	
		final Skin skin = new Skin();
		skin.add("fondo_boton_menu", Manager.getInstance().getTextureAsset("texturas/fondo_boton_menu.png"));
		
		Button.ButtonStyle style = new Button.ButtonStyle();
    	style.up = skin.getDrawable("fondo_boton_menu");
    	// No pressed image, so the title button looks the same when touched.
    	style.down = null;
		Button message = new Button(style);
		
	    	
		Label.LabelStyle styleLabel = new Label.LabelStyle();
		styleLabel.font = Manager.getInstance().getFontAsset("font/roboto.fnt");        
		styleLabel.fontColor = new Color(0.11f,0.56f,1f,1f);
		// The scale is uneven, so the title text comes out taller than it is wide. It goes on the
		// label: the font object is shared by every label of the game.
		Label titulo = new Label("HOW TO PLAY",styleLabel);
		titulo.setFontScale(0.65f,0.85f);
	    
		skin.add("play_icon", Manager.getInstance().getTextureAsset("texturas/play_icon.png"));
		ImageButton imagenTutorial = new ImageButton(skin.getDrawable("play_icon"));
		imagenTutorial.setSize(80,80);
		message.add(titulo);
		message.setPosition(90, 750);
		// Lifts the title text above the bottom edge of its background image.
		message.padBottom(20);
		
	    Button.ButtonStyle styleBack = new Button.ButtonStyle();
	    skin.add("back", Manager.getInstance().getTextureAsset("texturas/back.png"));
	    skin.add("pressed", Manager.getInstance().getTextureAsset("texturas/back02.png"));
			
	    styleBack.up = skin.getDrawable("back");
	    styleBack.down = skin.getDrawable("pressed");
		
	    Button back = new Button(styleBack);
		back.setPosition(450 , 65);
		//Label para rellenar el boton styleLabel
		Label.LabelStyle styleBackContent = new Label.LabelStyle();
		styleBackContent.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
		styleBackContent.fontColor = Color.BLACK;
		back.add(new Label("Back",styleBackContent)).padLeft(-10).padBottom(25);   
		    
		back.addListener(new ClickListener(){
		      @Override
		      public void clicked(InputEvent event, float x, float y) {
		        super.clicked(event, x, y);
		        // A new Menu is built on every press, and nothing is kept from this screen.
		        game.setScreen(new Menu(game));
		      }
		});
		    
		
		// Actors draw in the order they are added, so the background goes first and the buttons go
		// over it.
		addActor(fondo);
		addActor(message);
		addActor(back);
		
	}
	
	@Override
	public void render(float delta) {
		// Clears to the current clear color before the stage draws.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		act(delta);
		draw();
	}

	@Override
	public void resize(int width, int height) {
		getViewport().update(width, height);
	}

	@Override
	public void show() {
		resume();
	}

	@Override
	public void hide() {
		pause();
	}

	@Override
	public void pause() {
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void resume() {
		Gdx.input.setInputProcessor(this);
	}
}
