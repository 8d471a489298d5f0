/*
 * Builds the multiplayer screen, where the player picks an English, Spanish or Portuguese puzzle
 * tournament and is handed over to Nextpeer. It follows the main menu's structure: a Stage that is
 * also a Screen, with textures from the Manager singleton registered in a local Skin and turned
 * into button styles. Each language button passes its own tournament id string to
 * initializeNextPeer, which records it on the game's tournament callback and then launches
 * Nextpeer. The back button returns to a freshly built Menu.
 */
package com.welritro.spelling.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.welritro.spelling.testpuz.Manager;
import com.welritro.spelling.testpuz.RuzzleGame;
import com.welritro.spelling.testpuz.TexturaAccesoria;

import next.NextpeerPlugin;

public class Multiplayer extends Stage implements Screen {

    RuzzleGame game;

    public Multiplayer(RuzzleGame game){

        // Same stretched fixed-size world as Menu, so positions here share its coordinate system.
        super(new StretchViewport(RuzzleGame.gameDimensions[0], RuzzleGame.gameDimensions[1]));
        this.game = game;

        final TexturaAccesoria fondo = new TexturaAccesoria(Manager.getInstance().getTextureAsset("texturas/fondo.jpg"), 0, 0);

        final Skin skin = new Skin();

        skin.add("button_background", Manager.getInstance().getTextureAsset("texturas/boton_fondo.png"));
        skin.add("titleBack", Manager.getInstance().getTextureAsset("texturas/vacio.png"));
        skin.add("back", Manager.getInstance().getTextureAsset("texturas/back.png"));
        skin.add("spanish", Manager.getInstance().getTextureAsset("texturas/spanish.png"));
        skin.add("english", Manager.getInstance().getTextureAsset("texturas/english.png"));
        skin.add("spanish_p", Manager.getInstance().getTextureAsset("texturas/spanish02.png"));
        skin.add("english_p", Manager.getInstance().getTextureAsset("texturas/english02.png"));
        skin.add("portuguese", Manager.getInstance().getTextureAsset("texturas/portuguese.png"));
        skin.add("portuguese_p", Manager.getInstance().getTextureAsset("texturas/portuguese02.png"));


        // A header button with the menu background and a MULTIPLAYER label; it has no listener, so
        // it only shows a title.
        final Button.ButtonStyle multiplayerStyle = new Button.ButtonStyle();
        skin.add("fondo_boton_menu", Manager.getInstance().getTextureAsset("texturas/fondo_boton_menu.png"));

        multiplayerStyle.up = skin.getDrawable("fondo_boton_menu");
        multiplayerStyle.down = null;

        final Button multiplayer = new Button(multiplayerStyle);

        final Label.LabelStyle multiplayerLabelStyle = new Label.LabelStyle();
        multiplayerLabelStyle.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
        multiplayerLabelStyle.fontColor = new Color(0.11f, 0.56f, 1f, 1f);
        multiplayerLabelStyle.font.getData().setScale(0.65f, 0.85f);

        multiplayer.add(new Label("MULTIPLAYER", multiplayerLabelStyle));
        multiplayer.setPosition(87.5f, 325);
        multiplayer.padBottom(20);

        // This later call replaces the position set just above, so the header sits at x 100, y 700
        // near the top.
        multiplayer.setPosition(100,700);




        // This style sets no scale, so the option labels draw at whatever scale the font object
        // currently carries.
        final Label.LabelStyle styleOption = new Label.LabelStyle();
        styleOption.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
        styleOption.fontColor = new Color(0.11f, 0.56f, 1f, 1f);


        Button.ButtonStyle englishButtonStyle = new Button.ButtonStyle();
        englishButtonStyle.up = skin.getDrawable("english");
        englishButtonStyle.down = skin.getDrawable("english_p");

        final Label englishLabel = new Label("English puzzle", styleOption);
        final Button englishButton = new Button(englishButtonStyle);
        // A click passes this language's tournament id string to initializeNextPeer; the Spanish
        // and Portuguese buttons do the same with their own ids.
        englishButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                initializeNextPeer("NEXTPEER_ENGLISH_TOURNAMENT_ID");
            }
        });
        // padBottom(30) lifts the label inside the flag image.
        englishButton.add(englishLabel).padBottom(30);
        // The three language buttons stack at y 550, 400 and 250, 150 units apart, each 500 wide
        // and starting at x 50.
        englishButton.setPosition(50, 550);
        englishButton.setWidth(500);


        Button.ButtonStyle spanishButtonStyle = new Button.ButtonStyle();
        spanishButtonStyle.up = skin.getDrawable("spanish");
        spanishButtonStyle.down = skin.getDrawable("spanish_p");

        final Label spanishLabel = new Label("Spanish puzzle", styleOption);
        final Button spanishButton = new Button(spanishButtonStyle);
        spanishButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                initializeNextPeer("NEXTPEER_SPANISH_TOURNAMENT_ID");
            }
        });
        spanishButton.add(spanishLabel).padBottom(30);
        spanishButton.setWidth(500);
        spanishButton.setPosition(50, 400);


        Button.ButtonStyle portugueseButtonStyle = new Button.ButtonStyle();
        portugueseButtonStyle.up = skin.getDrawable("portuguese");
        portugueseButtonStyle.down = skin.getDrawable("portuguese_p");

        final Label portugueseLabel = new Label("Portuguese puzzle", styleOption);
        final Button portugueseButton = new Button(portugueseButtonStyle);
        portugueseButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                initializeNextPeer("NEXTPEER_PORTUGUESE_TOURNAMENT_ID");
            }
        });
        portugueseButton.add(portugueseLabel).padBottom(30);
        portugueseButton.setPosition(50, 250);
        portugueseButton.setWidth(500);

        final Button.ButtonStyle styleBack = new Button.ButtonStyle();
        skin.add("back", Manager.getInstance().getTextureAsset("texturas/back.png"));
        skin.add("pressed", Manager.getInstance().getTextureAsset("texturas/back02.png"));

        styleBack.up = skin.getDrawable("back");
        styleBack.down = skin.getDrawable("pressed");
        final Button back = new Button(styleBack);
        back.setPosition(450, 65);

        Label.LabelStyle styleBackContent = new Label.LabelStyle();
        styleBackContent.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
        styleBackContent.fontColor = Color.BLACK;

        back.add(new Label("Back",styleBackContent)).padLeft(-10).padBottom(25);
        back.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Going back builds a new Menu instead of reusing one, so its constructor runs
                // again and shows the ad banner that initializeNextPeer hid.
                game.setScreen(new Menu(game));
            }
        });


        // The background is added first so it draws beneath the buttons.
        this.addActor(fondo);
        this.addActor(multiplayer);
        this.addActor(portugueseButton);
        this.addActor(englishButton);
        this.addActor(spanishButton);
        this.addActor(back);
    }

    // Selects the tournament for the chosen language and opens the Nextpeer dashboard
    private void initializeNextPeer(String id){
        // The banner is hidden and the id stored before any availability check, so both happen
        // even when Nextpeer is unavailable and nothing launches.
        game.hideAdBanner();
        // Storing the id first means it is already set by the time Nextpeer starts.
        game.getTournamentCallBack().setActualTournament(id);

        // Launches only when the plugin is available and no tournament is in progress; otherwise
        // the call ends here.
        if(NextpeerPlugin.isAvailable()) {
            if (!NextpeerPlugin.isCurrentlyInTournament()) {

                NextpeerPlugin.launch();
            }

        }
    }


    @Override
    public void render(float delta) {
        // Same frame order as Menu: clear, act, then draw.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.act(delta);
        this.draw();
    }

    @Override
    public void resize(int width, int height) {
        this.getViewport().update(width, height);

    }

    @Override
    public void show() {
        // Input goes to this stage only while it is shown; hide and pause set the processor to
        // null.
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
