/*
 * Settings screen that is itself a Scene2D Stage and a libGDX Screen, drawn at a fixed virtual
 * resolution stretched to fit the window. The constructor loads textures into a Skin, builds one
 * button per language from the game's database, a sound toggle and a back button, and stacks them
 * in nested tables. The language click handlers share the checks list, so a click hides every
 * check mark and then shows only the one for the chosen language. Input reaches this stage only
 * between show/resume and hide/pause.
 */
package com.welritro.spelling.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.welritro.spelling.database.Language;
import com.welritro.spelling.testpuz.AudioPlayer;
import com.welritro.spelling.testpuz.Manager;
import com.welritro.spelling.testpuz.RuzzleGame;
import com.welritro.spelling.testpuz.TexturaAccesoria;

import java.util.ArrayList;

public class Configuracion extends Stage implements Screen {

    /**
     * Kept in a field so the anonymous listeners can reach the game after construction, to toggle
     * sound and to change screens.
     */
    RuzzleGame ruzzle;
    TexturaAccesoria fondo;
    /**
     * Holds one check-mark button per language, in the order getLanguages returns them. Every
     * language click walks this list to hide all marks.
     */
    ArrayList<ImageButton> checks;
    /**
     * One row per language button, added in the loop below.
     */
    Table languageNames;

    public Configuracion(final RuzzleGame game) {
        // The virtual width and height come from RuzzleGame.gameDimensions, so every coordinate
        // below, such as the back button at (450, 65), is in those units whatever the window size.
        super(new StretchViewport(RuzzleGame.gameDimensions[0], RuzzleGame.gameDimensions[1]));


        this.ruzzle = game;

        fondo = new TexturaAccesoria(Manager.getInstance().getTextureAsset("texturas/fondo.jpg"), 0, 0);
        addActor(fondo);

        // The drawable names matter: language buttons look them up by language.name and
        // language.name + "_p". Only the names spanish, english and portuguese have entries here,
        // and Skin.getDrawable throws for a name with no entry.
        Skin skin = new Skin();

        skin.add("button_background", Manager.getInstance().getTextureAsset("texturas/boton_fondo.png"));
        skin.add("titleBack", Manager.getInstance().getTextureAsset("texturas/vacio.png"));
        skin.add("back", Manager.getInstance().getTextureAsset("texturas/back.png"));
        skin.add("spanish", Manager.getInstance().getTextureAsset("texturas/spanish.png"));
        skin.add("english", Manager.getInstance().getTextureAsset("texturas/english.png"));
        skin.add("spanish_p", Manager.getInstance().getTextureAsset("texturas/spanish02.png"));
        skin.add("english_p", Manager.getInstance().getTextureAsset("texturas/english02.png"));
        skin.add("portuguese", Manager.getInstance().getTextureAsset("texturas/portuguese.png"));
        skin.add("portuguese_p", Manager.getInstance().getTextureAsset("texturas/portuguese02.png"));
        skin.add("soundOn", Manager.getInstance().getTextureAsset("texturas/soundOn.png"));
        skin.add("soundOff", Manager.getInstance().getTextureAsset("texturas/soundOff.png"));
        skin.add("soundOn_p", Manager.getInstance().getTextureAsset("texturas/soundOn02.png"));
        skin.add("soundOff_p", Manager.getInstance().getTextureAsset("texturas/soundOff02.png"));
        skin.add("check", Manager.getInstance().getTextureAsset("texturas/checkOn.png"));


        Table container = new Table();

        Table tableLanguages = new Table();
        Label.LabelStyle styleTitle = new Label.LabelStyle();
        styleTitle.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
        styleTitle.fontColor = Color.GRAY;

        Label.LabelStyle styleOption = new Label.LabelStyle();
        styleOption.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
        styleOption.fontColor = new Color(0.11f, 0.56f, 1f, 1f);

        final Table changeLanguageTitle = new Table();
        changeLanguageTitle.setBackground(skin.getDrawable("button_background"));
        Label changeLanguageLabel = new Label("WORD SEARCH LANGUAGE", styleTitle);
        changeLanguageLabel.setFontScaleX(0.7f);
        changeLanguageTitle.add(changeLanguageLabel).padBottom(40f);
        // The title row is fixed at 480 by 100 virtual units. padBottom(40) on the label lifts the
        // text inside that background.
        tableLanguages.add(changeLanguageTitle).width(480f).height(100f);
        tableLanguages.row();

        ArrayList<Language> languages = game.dataBase.getLanguages();
        checks = new ArrayList<ImageButton>();
        Label.LabelStyle languageNameLabelStyle = new Label.LabelStyle();
        languageNameLabelStyle.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
        languageNameLabelStyle.fontColor = new Color(0.11f, 0.56f, 1f, 1f);

        languageNames = new Table();

        Button.ButtonStyle configButtonStyle = new Button.ButtonStyle();
        configButtonStyle.up = skin.getDrawable("button_background");
        configButtonStyle.down = null;

        for (final Language language : languages) {
            Button.ButtonStyle languageButtonStyle = new Button.ButtonStyle();
            // The pressed look uses the same key with "_p" appended, for example spanish and
            // spanish_p.
            languageButtonStyle.up = skin.getDrawable(language.name);
            languageButtonStyle.down = skin.getDrawable(language.name+"_p");

            Label languageLabel = new Label(language.name.toUpperCase(), styleOption);
            Button languageButton = new Button(languageButtonStyle);
            // Declared final so this language's listener can show its own mark after hiding the
            // rest.
            final ImageButton check = new ImageButton(skin.getDrawable("check"));
            checks.add(check);

            languageButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);

                    // The game's language is updated before the marks change, so the visible mark
                    // always follows a language that was actually set.
                    game.setActualLanguage(language);

                    // Hiding every mark and then showing one leaves exactly one mark visible after
                    // any click, even when the already-selected language is clicked again.
                    for (ImageButton button:checks) {
                        button.setVisible(false);
                    }

                    check.setVisible(true);
                }
            });

            languageButton.add(languageLabel).align(Align.left).padBottom(30f).padLeft(30f);
            languageNames.add(languageButton).width(450f).height(120f);

            // The check is added to the button's table after the label, so it sits in the next
            // cell to the right of the name.
            languageButton.add(check).padLeft(30f).padBottom(20f);
            languageNames.row();
            // Sets the starting mark from the game's current language name. equals is called on
            // that name, so it must not be null.
            check.setVisible(game.getActualLanguageName().equals(language.name));
        }
        tableLanguages.add(languageNames);

        Table soundTitle = new Table();
        soundTitle.setBackground(skin.getDrawable("button_background"));
        Label soundTitleLabel = new Label("SOUND", styleTitle);
        soundTitleLabel.setFontScaleX(0.8f);

        soundTitle.add(soundTitleLabel).padBottom(30f);

        // The text names the action a click will take, not the current state: "Disable" while
        // sound is on, "Enable" while it is off.
        final Label soundLabel = new Label(AudioPlayer.isEnabled ? "Disable" : "Enable", styleOption);
        final Button.ButtonStyle soundOnButtonStyle = new Button.ButtonStyle();
        soundOnButtonStyle.up = skin.getDrawable("soundOn");
        soundOnButtonStyle.down = skin.getDrawable("soundOn_p");
        final Button.ButtonStyle soundOffButtonStyle = new Button.ButtonStyle();
        soundOffButtonStyle.up = skin.getDrawable("soundOff");
        soundOffButtonStyle.down = skin.getDrawable("soundOff_p");

        // The icon also shows the opposite state: the sound-off image while sound is enabled.
        final Button soundButton = new Button(AudioPlayer.isEnabled ? soundOffButtonStyle : soundOnButtonStyle);
        soundButton.add(soundLabel).padBottom(30f);

        soundButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The next two lines read AudioPlayer.isEnabled back, so they depend on
                // setEnableSound having flipped that flag first. Otherwise the label and icon
                // would show the old state.
                ruzzle.setEnableSound(!AudioPlayer.isEnabled);
                soundLabel.setText(AudioPlayer.isEnabled ? "Disable" : "Enable");
                soundButton.setStyle(AudioPlayer.isEnabled ? soundOffButtonStyle : soundOnButtonStyle);
            }
        });

        Button.ButtonStyle styleBack = new Button.ButtonStyle();
        skin.add("back", Manager.getInstance().getTextureAsset("texturas/back.png"));
        skin.add("vacio", Manager.getInstance().getTextureAsset("texturas/vacio.png"));
        skin.add("pressed", Manager.getInstance().getTextureAsset("texturas/back02.png"));
        styleBack.up = skin.getDrawable("back");
        styleBack.down = skin.getDrawable("pressed");
        Button back = new Button(styleBack);
        back.setPosition(450, 65);
        Label.LabelStyle styleBackContent = new Label.LabelStyle();
        styleBackContent.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
        styleBackContent.fontColor = Color.BLACK;
        // padLeft(-10) shifts the label 10 units left inside the button, and padBottom(25) lifts
        // it above the bottom edge.
        back.add(new Label("Back", styleBackContent)).padLeft(-10).padBottom(25);
        back.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Builds a new Menu each time and hands it to the game.
                ruzzle.setScreen(new Menu(ruzzle));
            }
        });

        /*
         * Agrego los objetos a la tabla
         */
        container.add(tableLanguages);
        container.row();

        container.add(soundTitle).width(480f).height(120f);
        container.row();
        container.add(soundButton).width(400f);

        // The container is positioned at (300, 500) in virtual units. Its children are laid out
        // around that point.
        container.setPosition(300f, 500f);

        addActor(back);
        addActor(container);
    }

    @Override
    public void render(float delta) {
        // The Screen render call is passed straight to Stage.draw, which draws all actors through
        // this stage's viewport.
        draw();
    }

    @Override
    public void resize(int width, int height) {
        // Recomputes the stretch from virtual units to the new window size, so touch coordinates
        // keep matching what is drawn.
        getViewport().update(width, height);
    }

    @Override
    public void show() {
        // show and hide reuse resume and pause, so input is switched on and off the same way
        // whether the screen changes or the app pauses.
        resume();
    }

    @Override
    public void hide() {
        pause();
    }

    @Override
    public void pause() {
        // A null processor stops events from reaching this stage while it is hidden or paused.
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void resume() {
        Gdx.input.setInputProcessor(this);
    }

}
