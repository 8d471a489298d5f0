/*
 * Achievement screen laid out at fixed stage coordinates, all built in the constructor. The
 * constructor adds a two-label header near the top, a thin line, a ribbon image, a table with an
 * achievement title and description, a second line, a share button and a back button. The header
 * and achievement tables are as wide as the stage so their labels can centre. The back button's
 * click listener calls only the ClickListener superclass method.
 */
package com.welritro.spelling.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.welritro.spelling.testpuz.Manager;
import com.welritro.spelling.testpuz.RuzzleGame;
import com.welritro.spelling.testpuz.StageGenerico;
import com.welritro.spelling.testpuz.TexturaAccesoria;

public class LogroConseguido extends StageGenerico {

    private TexturaAccesoria liston;
    private Button share, back;

    public LogroConseguido() {
        // colorFondo is inherited from StageGenerico and is assigned here before any actor is
        // added.
        colorFondo = new Color(0, 0.59f, 0.65f, 1f);

        /*
        Defino los estilos
        */
        Label.LabelStyle styleTitulo = new Label.LabelStyle();
        styleTitulo.font = Manager.getInstance().getFontAsset("roboto_r");
        // The scale is set on the font object, so any other style holding it draws at this scale
        // too; roboto_l is scaled below to (0.9, 1), and only the share label is drawn at 0.55.
        styleTitulo.font.getData().setScale(0.5f, 0.68f);

        Label.LabelStyle styleDescripcion = new Label.LabelStyle();
        styleDescripcion.font = Manager.getInstance().getFontAsset("roboto_l");
        styleDescripcion.fontColor = new Color(0.62f, 0.84f, 0.87f, 1f);
        styleDescripcion.font.getData().setScale(0.9f, 1f);

         /*
         Creo la introduccion
         */
        Table tablaEncabezado = new Table();
        // Making the table as wide as the stage, along with expandX on each cell, centres both
        // labels horizontally under the default cell alignment.
        tablaEncabezado.setSize(RuzzleGame.gameDimensions[0], 100);
        tablaEncabezado.setPosition(0, 750);
        tablaEncabezado.add(new Label("\ufffdFelicitaciones!", styleTitulo)).expandX();
        tablaEncabezado.row();
        tablaEncabezado.add(new Label("Has conseguido un logro", styleDescripcion)).expandX();


        TexturaAccesoria lineaSuperior = new TexturaAccesoria(Manager.getInstance().getTextureAsset("linea_logro"), 0, 710);
        // A 4-unit line at y 710, between the header at 750 and the top of the ribbon at 680 (340
        // + 340).
        lineaSuperior.setSize(RuzzleGame.gameDimensions[0], 4);


        /*
        Creo el liston
         */

        liston = new TexturaAccesoria(Manager.getInstance().getTextureAsset("liston_logro"), 0, 0);
        // With this size and position, the ribbon spans y 340 to 680 and x 180 to 420, above the
        // achievement table at y 240.
        liston.setSize(240, 340);
        liston.setPosition(180, 340);

        /*
         Creo la descripcion del logro
         */

        Table tablaLogro = new Table();
        tablaLogro.setSize(RuzzleGame.gameDimensions[0], 100);
        // The table's bottom sits at y 240, just above the lower line at 220.
        tablaLogro.setPosition(0, 240);
        tablaLogro.add(new Label("The ultimate move", styleTitulo)).expandX();
        tablaLogro.row();
        tablaLogro.add(new Label("Encuentra la mejor palabra del tablero", styleDescripcion)).expandX();

        Button.ButtonStyle styleShare = new Button.ButtonStyle();
        styleShare.up = new TextureRegionDrawable(Manager.getInstance().getTextureAsset("facebook"));
        // With no down drawable, Button keeps showing the up image while it is pressed.
        styleShare.down = null;
        Label.LabelStyle styleShareContent = new Label.LabelStyle();
        styleShareContent.font = Manager.getInstance().getFontAsset("roboto_l");
        Label shareLabel = new Label("Comparte en Facebook", styleShareContent);
        // The scale is set on the label, not on the font, so only this label is drawn at 0.55 and
        // the shared roboto_l data is left unchanged.
        shareLabel.setFontScale(0.55f);

        TexturaAccesoria lineaInferior = new TexturaAccesoria(Manager.getInstance().getTextureAsset("linea_logro"), 0, 220);
        // Second 4-unit line at y 220. It separates the achievement text from the share button at
        // y 100.
        lineaInferior.setSize(RuzzleGame.gameDimensions[0], 4);

        share = new Button(styleShare);
        share.setPosition(78.5f, 100);
        share.add(shareLabel).padLeft(35f).padBottom(20f);



        Button.ButtonStyle styleBack = new Button.ButtonStyle();
        styleBack.up = new TextureRegionDrawable(Manager.getInstance().getTextureAsset("back"));
        styleBack.down = null;
        back = new Button(styleBack);
        back.setPosition(450, 25);
        Label.LabelStyle styleBackContent = new Label.LabelStyle();
        styleBackContent.font = Manager.getInstance().getFontAsset("roboto_l");
        styleBackContent.fontColor = Color.BLACK;
        // The negative left padding shifts the label 10 units left inside the back image, and the
        // bottom padding lifts it by 25.
        back.add(new Label("Back", styleBackContent)).padLeft(-10).padBottom(25);
        back.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });


        // Actors draw in the order they are added, so later ones paint over earlier ones. The
        // buttons are added last and so sit on top.
        addActor(tablaEncabezado);
        addActor(liston);
        addActor(lineaSuperior);
        addActor(tablaLogro);
        addActor(lineaInferior);
        addActor(share);
        addActor(back);
    }
}
