/*
 * Builds the end-of-match results screen as a scene2d Stage that also serves as the game's Screen.
 * It shows a background, a header table with the title, a separator line and the score, a framed
 * scrolling list of the words played, and Share and Back buttons. The constructor does all layout
 * and pulls every texture and font from the Manager singleton. Share hands the score to the game,
 * and Back marks the match finished and then either reports the score to a Nextpeer tournament or
 * returns to the menu. show and hide route input to this stage, and render updates and draws it
 * without clearing the screen.
 */
package com.welritro.spelling.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.welritro.spelling.testpuz.Manager;
import com.welritro.spelling.testpuz.RuzzleGame;
import com.welritro.spelling.testpuz.TexturaAccesoria;

import java.util.ArrayList;

import next.NextpeerPlugin;

public class ResultadosPartida extends Stage implements Screen{
	Label puntosLongitud;
	Label totalPuntos;

	RuzzleGame game ;
	/**
	 * Score shown in the header and sent by Share; the Back handler reads the constructor's
	 * puntos, which holds the same value.
	 */
	int points;
	private TexturaAccesoria fondo;
	
	//----Componentes de la tabla----;
	Table tablaSuperior; 
	Button share ;
	Button back ;
	Table contenedor;
	Table body;
	
	Table jugadores;
	ArrayList<String> palabras; 
	ScrollPanePalabras scroll;
	
	/**
	 * The word list is kept by reference, not copied, so dispose empties the caller's list as
	 * well.
	 */
	public ResultadosPartida(final RuzzleGame game,ArrayList<String> palabras,final int puntos){
		// The virtual size is stretched to the window on both axes, so every hard-coded position
		// below is in game units.
		super(new StretchViewport(RuzzleGame.gameDimensions[0], RuzzleGame.gameDimensions[1]));
		
		this.game = game;
		this.points = puntos;
		//--FONDO
		fondo = new TexturaAccesoria(Manager.getInstance().getTextureAsset("texturas/fondo.jpg"), 0, 0){
    		@Override
    	    public void draw(Batch batch, float parentAlpha) { 
    			// The background is drawn opaque with blending off, and blending is switched back
    			// on so the actors drawn after it still blend.
    			batch.disableBlending();
    			super.draw(batch, parentAlpha);
    			batch.enableBlending();
    	    }
    	};
    	addActor(fondo);
		//--TABLA SUPERIOR
		tablaSuperior = new Table(){
	    	@Override
	    	    public void draw(Batch batch, float parentAlpha) { 
	    		  // Draws the empty texture behind the header's children, then a 30-unit strip
	    		  // under it that starts 4 units further left and is 15 units wider; at width 500
	    		  // and x 50 that is x 46 to 561.
	    		  batch.draw(Manager.getInstance().getTextureAsset("texturas/vacio.png"), getX(),getY(),getWidth(),getHeight());
	    		  super.draw(batch, parentAlpha);
	    		  batch.draw(Manager.getInstance().getTextureAsset("texturas/table_bottom.png"), getX() - 4,getY()-30,15+getWidth(),30);
	    	    }
	    	};
	    	
		tablaSuperior.pad(0);
	    	
	    //--Botones de SHARE, BACK;
		//--Imagenes a usar---
		Skin skin = new Skin();
	    skin.add("facebook", Manager.getInstance().getTextureAsset("texturas/facebook_fondo.png"));
	    skin.add("facebook_p", Manager.getInstance().getTextureAsset("texturas/facebook_fondo02.png"));
	    Button.ButtonStyle styleShare = new Button.ButtonStyle();
	    styleShare.up = skin.getDrawable("facebook");
	    styleShare.down = skin.getDrawable("facebook_p");
		
	    Label.LabelStyle styleShareContent = new Label.LabelStyle();
	    styleShareContent.font = Manager.getInstance().getFontAsset("font/roboto.fnt");        
	    // The scale goes on the label: the font object is shared by every label of the game.
	    Label shareLabel = new Label("Share",styleShareContent);
	    shareLabel.setFontScale(0.55f);
	    
	    share = new Button(styleShare);
	    share.setPosition(78.5f, 110);
	    // The padding pushes the label right and up inside the Facebook background image.
	    share.add(shareLabel).padLeft(35).padBottom(20);   
	        
	    share.addListener(new ClickListener(){
	        	@Override
	        	public void clicked(InputEvent event, float x, float y) {
	        		super.clicked(event, x, y);
	        		game.share(points);
	        	}
	        });
	    
	    Button.ButtonStyle styleBack = new Button.ButtonStyle();
	    skin.add("back", Manager.getInstance().getTextureAsset("texturas/back.png"));
	    skin.add("back_p", Manager.getInstance().getTextureAsset("texturas/back02.png"));
	    skin.add("vacio", Manager.getInstance().getTextureAsset("texturas/vacio.png"));
			
	    styleBack.up = skin.getDrawable("back");
	    styleBack.down = skin.getDrawable("back_p");
		
		back = new Button(styleBack);
		back.setPosition(450 , 25);
		//Label para rellenar el boton styleLabel
		Label.LabelStyle styleBackContent = new Label.LabelStyle();
		styleBackContent.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
		styleBackContent.fontColor = Color.BLACK;
		back.add(new Label("Back",styleBackContent)).padLeft(-10).padBottom(25);   
		    
		back.addListener(new ClickListener(){
		      @Override
		      public void clicked(InputEvent event, float x, float y) {
		        super.clicked(event, x, y);
		        	 	
		        	 	// Set before branching, so the match counts as finished on every path.
		        	 	game.setMatchFinished(true);
						
		        	 	 // Only outside a tournament, or with Nextpeer unavailable, does this
		        	 	 // handler switch to the menu and show an interstitial; inside a
		        	 	 // tournament it only reports the score.
		        	 	 if(NextpeerPlugin.isAvailable()){
							 if(NextpeerPlugin.isCurrentlyInTournament()){
								NextpeerPlugin.reportControlledTournamentOverWithScore(puntos);
				             }else{
				            	 game.setScreen(new Menu(game));
				            	 game.showInterstitial();
				             }
						 }else{
							 game.setScreen(new Menu(game));
							 game.showInterstitial();
						 }
						 
		        	 	// The banner is requested on every path, after any screen switch.
		        	 	game.showAdBanner();
		      }
		});
	    
	    contenedor= new Table();
	    contenedor.setPosition(50, 220);
	    //------parte superior de la partida
	    Actor top = new Actor(){
	    	  @Override
	    	    public void draw(Batch batch, float parentAlpha) { 
	    	    	batch.draw(Manager.getInstance().getTextureAsset("texturas/vacio.png"), getX(),getY(),getWidth(),getHeight());
	    	    }
	    	};
	    // A 10-unit strip that caps the top of the word frame.
	    top.setSize(500, 10);
	    contenedor.add(top);
	    contenedor.row();
	    
	    //------parte del medio donde se va a visualizar las palabras guardamos en una lista
	    
	    body = new Table();
	    Drawable background = skin.getDrawable("vacio"); 
	    // These minimums give the body its 500 by 300 size, since the background's minimum size
	    // becomes the table's minimum.
	    background.setMinWidth(500);
	    background.setMinHeight(300);
	    body.setBackground(background);
	    contenedor.add(body);
	    contenedor.row();
	    //----parte inferior de la partida
	    Actor bottom = new Actor(){
	    	  @Override
	    	    public void draw(Batch batch, float parentAlpha) { 
	    		  batch.draw(Manager.getInstance().getTextureAsset("texturas/table_bottom.png"), 3.5f+getX(),getY(),getWidth(),getHeight());
	    	    }
	    	};
	    // 13.5 units wider than the body and shifted 3.5 in draw so the bottom cap overhangs the
	    // frame.
	    bottom.setSize(500+13.5f, 30);
	    contenedor.add(bottom);
       
	    jugadores = new Table();
	    jugadores.setSize(500,200);
	    
	    addActor(tablaSuperior);
	    
	    addActor(share);
	    addActor(back); 
	    addActor(contenedor); 
	    //---Agregando las palabras utilizadas;
	    
	    this.palabras = palabras;
	    scroll = new ScrollPanePalabras();
	    Table tabla = new Table();
	    
	    Label.LabelStyle styleTema = new Label.LabelStyle();   
	    styleTema.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
	    styleTema.fontColor = Color.BLACK;
	    
	    // Sizing must come before the line is made, because the line copies this width.
	    tablaSuperior.setSize(500, 200);
        tablaSuperior.setPosition(50, 600);
	    Label temaLabel = new Label("RESULTS",styleTema); 
	    temaLabel.setColor(new Color(0,0,1,1f));
	    
	    tablaSuperior.add(temaLabel).padBottom(10);
	    tablaSuperior.row();
	    
	    TexturaAccesoria linea = new TexturaAccesoria(Manager.getInstance().getTextureAsset("texturas/linea.png"),0,0);
	    // Reads 500 here only because setSize above has already run.
	    linea.setSize(tablaSuperior.getWidth(), 4);
	    tablaSuperior.add(linea).align(Align.center).padBottom(10);
	    tablaSuperior.row();
	    
	    Label.LabelStyle stylePuntos = new Label.LabelStyle();
	    stylePuntos .font = Manager.getInstance().getFontAsset("font/roboto.fnt");
	    // The score is fixed into the text once; changing points later does not update this label.
	    Label score = new Label("Score: "+puntos,stylePuntos);
	    score.setColor(new Color(1,0,0,1f));
	    tablaSuperior.add(score).padBottom(10);
	    
	    contenedor.setSize(500, 320);
	    Label.LabelStyle style = new Label.LabelStyle();
	    style.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
	    style.fontColor = Color.BLACK;
	    
	        // One word per row at 0.65 scale with 40 px side padding. The two trailing spaces widen
	        // each label.
	        for(int i=0; i<palabras.size(); i++){
	        	Label palabra = new Label(palabras.get(i)+"  ",style);
	        	palabra.setFontScale(0.65f);
	        	// An empty list leaves the table with no rows, so the frame shows blank.
	        	tabla.add(palabra).align(Align.center).pad(5,40,5,40);
	        	tabla.row();
	        	
	        }
	    
	    // The whole word table goes in as a single page, so it scrolls as one column.
	    scroll.addPage(tabla);
	    
	    // Horizontal scrolling is off and vertical scrolling stays on.
	    scroll.setScrollingDisabled(true, false);
	    scroll.setFlingTime(0.5f);
	    // Scroll bars stay visible instead of fading out when idle.
	    scroll.setFadeScrollBars(false);
	    body.add(scroll);
	    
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
	
	@Override
	public void render(float delta) {
		// act() with no argument takes the frame time from Gdx.graphics; nothing clears the screen
		// first.
		act();
		draw();
	}
	
	/**
	 * Scroll pane whose widget is an inner table; each page becomes one cell in a single row of
	 * that table.
	 */
	public class ScrollPanePalabras extends ScrollPane {
	    
		private  Table content;

	    public ScrollPanePalabras() {
	        // The widget cannot be passed to super because content is assigned only after the
	        // superclass constructor, so setup installs it afterwards.
	        super(null);
	        setup();
	    }

	    public ScrollPanePalabras(Skin skin) {
	        super(null, skin);
	        setup();
	    }

	    public ScrollPanePalabras(Skin skin, String styleName) {
	        super(null, skin, styleName);
	        setup();
	    }

	    public ScrollPanePalabras(Actor widget, ScrollPaneStyle style) {
	        super(null, style);
	        setup();
	    }

	    private void setup() {
	        content = new Table();
	        super.setWidget(content);
	    }

	    /** @param pages The Actors to add to the ScrollPane */
	    public void addPages(Actor... pages) {
	        for (Actor page : pages) {
	            // Unlike addPage, these cells stretch to the pane's full height.
	            content.add(page).expandY().fillY();
	        }
	    }

	    /** @param page The Actor to add to the ScrollPane */
	    public void addPage(Actor page) {
	        content.add(page);
	    }

	    @Override
	    public void setWidth(float width) {
	        super.setWidth(width);
	        // content is null until setup runs, so calls made during the superclass constructor
	        // skip this.
	        if (content != null) {
	            for (Cell cell : content.getCells()) {
	                // Each page is forced to the pane's width, so one page fills the view;
	                // invalidate makes the table lay out again.
	                cell.width(width);
	            }
	            content.invalidate();
	        }
	    }

	    /** Sets the spacing around the Actors in the Scroll Pane.
	     *
	     * @param pageSpacing Used for the spacing of actors in the Scroll Pane.
	     */
	    public void setPageSpacing(float pageSpacing) {
	        if (content != null) {
	            // defaults covers cells added later, and the loop updates the ones already
	            // present.
	            content.defaults().space(pageSpacing);
	            for (Cell cell : content.getCells()) {
	                cell.space(pageSpacing);
	            }
	            content.invalidate();
	        }
	    }

	    @Override
	    public void draw(Batch batch, float parentAlpha) {
	    	super.draw(batch, parentAlpha);
	    }
	}
	
	@Override
	public void dispose() {
		// Clears the list shared with the caller before the stage frees its own resources.
		palabras.clear();
		super.dispose();
	}
	
}
