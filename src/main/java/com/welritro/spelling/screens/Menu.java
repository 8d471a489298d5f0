/*
 * Builds the main menu as a scene2d Stage that also acts as a libGDX Screen, so one object owns
 * the actors, draws them and takes input. The constructor loads textures and fonts through the
 * Manager singleton and registers the textures in a Skin. It turns them into styled buttons with
 * click listeners and adds them to the stage in back-to-front order. Clicks lead back into
 * RuzzleGame: starting a single game, switching to the Configuracion or Tutorial screens, asking
 * for a rating, or launching Nextpeer. The screen receives input only between show or resume and
 * hide or pause, which swap the global input processor.
 */
package com.welritro.spelling.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.welritro.spelling.testpuz.Manager;
import com.welritro.spelling.testpuz.RuzzleGame;
import com.welritro.spelling.testpuz.TexturaAccesoria;

import java.util.Random;

import next.NextpeerPlugin;

public class Menu extends Stage implements Screen {

    /**
     * Overlay group for choosing a match type; it stays null until initializePlayModeLightBox
     * runs.
     */
    Group playModeMenu;
    RuzzleGame game;
    TexturaAccesoria fondo;
    TexturaAccesoria logo;
    /**
     * Holds the named drawables; every style below looks textures up by the names registered here,
     * so a name must be added before getDrawable asks for it.
     */
    Skin skin;
    Button jugar;
    Button invitarAmigos;
    Button configuracion;
    Button tuto;
    Button multiplayer;
    Button rateUs;


    public Menu(RuzzleGame game) {

        // StretchViewport maps the fixed world size from gameDimensions onto any window, so every
        // position below is in world units and the layout stretches rather than letterboxes.
        super(new StretchViewport(RuzzleGame.gameDimensions[0], RuzzleGame.gameDimensions[1]));
        this.game = game;

            // Background is drawn opaque, without blending
            this.fondo = new TexturaAccesoria(Manager.getInstance().getTextureAsset("texturas/fondo.jpg"), 0, 0){
                @Override
                public void draw(Batch batch, float parentAlpha) {
                    batch.disableBlending();
                    super.draw(batch, parentAlpha);
                    // Blending is switched back on before returning; otherwise the logo and
                    // buttons drawn after the background would lose their transparency.
                    batch.enableBlending();
                }
            };
        this.logo = new TexturaAccesoria(Manager.getInstance().getTextureAsset("texturas/logo.png"), 50, 600);
        logo.setSize(500, 200);
            skin = new Skin();

        skin.add("fondo_boton_menu",Manager.getInstance().getTextureAsset("texturas/fondo_boton_menu.png"));
        skin.add("fondo_boton_menu_p", Manager.getInstance().getTextureAsset("texturas/fondo_boton_menu02.png"));

         // One shared style for the wide menu buttons, with up as the normal image and down as the
         // pressed one; jugar, invitarAmigos and rateUs all reuse it.
         Button.ButtonStyle style = new Button.ButtonStyle();
        style.up = skin.getDrawable("fondo_boton_menu");
        style.down = skin.getDrawable("fondo_boton_menu_p");

        jugar = new Button(style);


        LabelStyle styleLabel = new LabelStyle();
        styleLabel.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
        styleLabel.fontColor = new Color(0.11f, 0.56f, 1f, 1f);
        // The scale is set on the font's own data, not on the style, so it changes how this font
        // object draws wherever it is used; 0.65 by 0.85 makes glyphs narrower than they are tall.
        styleLabel.font.getData().setScale(0.65f, 0.85f);

        skin.add("play_icon",Manager.getInstance().getTextureAsset("texturas/play_icon.png"));
        ImageButton playIcon = new ImageButton(skin.getDrawable("play_icon"));
        playIcon.setSize(80,80);

        // Button is a Table: the label goes in the first cell and the icon in a second cell 30
        // units to its right, while padBottom(20) raises the content inside the button image.
        jugar.add(new Label("PLAY",styleLabel));
        jugar.add(playIcon).padLeft(30);
        jugar.align(Align.center);
        jugar.padBottom(20);



        jugar.setPosition(87.5f, 450);
        jugar.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A new int from the full int range, which can be negative, is handed to
                // prepareSingleMode on each click.
                Random random = new Random();
                game.prepareSingleMode(random.nextInt());
            }
        });

        skin.add("friends_icon", Manager.getInstance().getTextureAsset("texturas/friends_icon.png"));
        ImageButton friendsIcon = new ImageButton(skin.getDrawable("friends_icon"));
        friendsIcon.setSize(80, 80);

        invitarAmigos = new Button(style);
        invitarAmigos.add(new Label("INVITE FRIENDS",styleLabel));
        invitarAmigos.add(friendsIcon).padLeft(30);
        invitarAmigos.setPosition(87.5f, 250);
        invitarAmigos.padBottom(20);
        invitarAmigos.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {

            }
        });

        skin.add("configuracion",Manager.getInstance().getTextureAsset("texturas/configuracion.png"));
        skin.add("configuracion_p", Manager.getInstance().getTextureAsset("texturas/configuracion02.png"));

        Button.ButtonStyle styleConf = new Button.ButtonStyle();
        styleConf.up = skin.getDrawable("configuracion");
        styleConf.down = skin.getDrawable("configuracion_p");

        configuracion = new Button(styleConf);
        // Right-hand mirror of the tutorial button: x is the world width minus this button's width
        // minus 87.5, the same margin tuto keeps on the left, and both sit at y 75.
        configuracion.setPosition(RuzzleGame.gameDimensions[0] - configuracion.getWidth() - 87.5f, 75);
        configuracion.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.setScreen(new Configuracion(game));
            }
        });

        skin.add("tutorial", Manager.getInstance().getTextureAsset("texturas/tuto.png"));
        skin.add("tutorial_p", Manager.getInstance().getTextureAsset("texturas/tuto02.png"));


        Button.ButtonStyle styleTutorial = new Button.ButtonStyle();
        styleTutorial.up = skin.getDrawable("tutorial");
        styleTutorial.down = skin.getDrawable("tutorial_p");

        tuto = new Button(styleTutorial);
        tuto.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.setScreen(new Tutorial(game));
            }
        });
        tuto.setPosition(87.5f, 75);

        final Button.ButtonStyle multiplayerStyle = new Button.ButtonStyle();

        multiplayerStyle.up = skin.getDrawable("fondo_boton_menu");
        multiplayerStyle.down = skin.getDrawable("fondo_boton_menu_p");

        multiplayer = new Button(multiplayerStyle);

        final LabelStyle multiplayerLabelStyle = new LabelStyle();
        multiplayerLabelStyle.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
        multiplayerLabelStyle.fontColor = new Color(0.11f, 0.56f, 1f, 1f);
        multiplayerLabelStyle.font.getData().setScale(0.65f, 0.85f);
        multiplayer.add(new Label("MULTIPLAYER",multiplayerLabelStyle));
        multiplayer.setPosition(87.5f, 325);
        multiplayer.padBottom(20);
        multiplayer.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Nextpeer is launched only when the plugin reports itself available and no
                // tournament is running; in any other case the click does nothing.
                if(NextpeerPlugin.isAvailable()) {
                    if (!NextpeerPlugin.isCurrentlyInTournament()) {

                        NextpeerPlugin.launch();
                    }

                }
            }
        });


        // RATE US reuses the shared button style and label style, so it matches PLAY in look.
        rateUs = new Button(style);
        rateUs.add(new Label("RATE US",styleLabel));
        rateUs.setPosition(87.5f, 200);
        rateUs.padBottom(20);
        rateUs.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.rateUs();
            }
        });

        // Actors draw in the order they are added, so the background goes first and stays behind
        // everything else.
        this.addActor(fondo);
        this.addActor(logo);
        this.addActor(jugar);
        this.addActor(rateUs);
        this.addActor(tuto);
        this.addActor(configuracion);
        this.addActor(multiplayer);


        // The ad banner is requested every time a Menu is built, including when the Multiplayer
        // screen returns here.
        game.showAdBanner();
    }

    /**
     * Builds a full-screen overlay of match choices and adds it on top of the actors already on
     * the stage. A background image sized to the whole world sits first in the group, so it covers
     * the menu behind the choices. The back button only hides the group; the group stays attached
     * to the stage.
     */
    private void initializePlayModeLightBox(){
        playModeMenu = new Group();
        playModeMenu.setPosition(0,0);
        playModeMenu.setSize(RuzzleGame.gameDimensions[0], RuzzleGame.gameDimensions[1]);
        TexturaAccesoria playModeBackground = new TexturaAccesoria(Manager.getInstance().getTextureAsset("texturas/transparencia.png"), 0 ,0);

        playModeBackground.setSize(RuzzleGame.gameDimensions[0], RuzzleGame.gameDimensions[1]);
        playModeMenu.addActor(playModeBackground);


        final LabelStyle regularStyle = new LabelStyle();
        regularStyle.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
        regularStyle.fontColor = new Color(0.11f, 0.56f, 1f, 1f);
        regularStyle.font.getData().setScale(0.65f,0.85f);


        Label regularMatch = new Label("60 SECONDS MATCH",regularStyle);
        Button.ButtonStyle regularMatchButtonStyle = new Button.ButtonStyle();
        regularMatchButtonStyle.up = skin.getDrawable("fondo_boton_menu");
        // With no down drawable, the button keeps showing its up image while pressed.
        regularMatchButtonStyle.down = null;
        Button regularMatchButton = new Button(regularMatchButtonStyle);
        regularMatchButton.add(regularMatch);
        regularMatchButton.setPosition(100, 500);
        regularMatchButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);


            }
        });
        playModeMenu.addActor(regularMatchButton);

        final LabelStyle survivalStyle = new LabelStyle();
        survivalStyle.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
        survivalStyle.fontColor = new Color(0.11f, 0.56f, 1f, 1f);
        survivalStyle.font.getData().setScale(0.65f,0.85f);

        Label survivalMatch = new Label("SURVIVAL MATCH",regularStyle);
        Button.ButtonStyle survivalMatchButtonStyle = new Button.ButtonStyle();
        survivalMatchButtonStyle.up = skin.getDrawable("fondo_boton_menu");
        survivalMatchButtonStyle.down = null;
        Button survivalMatchButton = new Button(survivalMatchButtonStyle);
        survivalMatchButton.add(survivalMatch);
        survivalMatchButton.setPosition(100, 300);
        playModeMenu.addActor(survivalMatchButton);

        final Button.ButtonStyle styleBack = new Button.ButtonStyle();
        skin.add("back", Manager.getInstance().getTextureAsset("texturas/back.png"));

        styleBack.up = skin.getDrawable("back");
        styleBack.down = null;
        final Button back = new Button(styleBack);
        back.setPosition(450, 25);

        LabelStyle styleBackContent = new LabelStyle();
        styleBackContent.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
        styleBackContent.fontColor = Color.BLACK;

        // The negative left pad pulls the label 10 units left, and padBottom(25) lifts it within
        // the back image.
        back.add(new Label("Back",styleBackContent)).padLeft(-10).padBottom(25);
        back.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // In scene2d, invisible actors are neither drawn nor hit by input, so hiding the
                // group gives the menu buttons their clicks back.
                playModeMenu.setVisible(false);
            }
        });
        playModeMenu.addActor(back);
        playModeMenu.setVisible(true);
        this.addActor(playModeMenu);
    }


    @Override
    public void render(float delta) {
        // Clears the color buffer, advances actions by delta, then draws; act runs first so the
        // frame shows the updated state.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.act(delta);
        this.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Refits the stretched world to the new window size.
        this.getViewport().update(width, height);

    }

    @Override
    public void show() {
        // Showing the screen makes this stage the input processor; hide sets it to null, so a
        // hidden screen stops reacting to touches.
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
