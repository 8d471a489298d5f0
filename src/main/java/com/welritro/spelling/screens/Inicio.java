/*
 * Start screen, built entirely in the constructor on the generic stage. It adds an opaque
 * background, the logo, and four 500-by-90 buttons stacked at y 450, 325, 200 and 70. Three of the
 * buttons share one ButtonStyle and one label style, with a label in each. The fourth uses its own
 * background image and a white label in a second font. Each click listener calls the ClickListener
 * superclass method.
 */
package com.welritro.spelling.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.welritro.spelling.testpuz.Manager;
import com.welritro.spelling.testpuz.StageGenerico;
import com.welritro.spelling.testpuz.TexturaAccesoria;

public class Inicio extends StageGenerico {

    private TexturaAccesoria logo, fondo;
    private Button create, haliconAcc, single, face;
    
    public Inicio(){
        fondo = new TexturaAccesoria(Manager.getInstance().getTextureAsset("fondo_generico"),0,0){
            //Desactivo transparencia al dibujar el fondo
            @Override
            public void draw(Batch batch, float parentAlpha) {
                // As on the waiting screen, blending is off only for the first-added background
                // and is restored for the actors drawn after it.
                batch.disableBlending();
                super.draw(batch, parentAlpha);
                batch.enableBlending();
            }
        };
        addActor(fondo);
        logo = new TexturaAccesoria(Manager.getInstance().getTextureAsset("logo_juego"),50,600);
        logo.setSize(500,200);
        addActor(logo);
        
        /* Estilos */
        
        Button.ButtonStyle style = new Button.ButtonStyle();
        // This single style object is shared by three buttons, so any later change to it alters
        // all three at once.
        style.up = new TextureRegionDrawable(Manager.getInstance().getTextureAsset("boton_fondo"));
        
        Label.LabelStyle styleComun = new Label.LabelStyle();
        styleComun.font = Manager.getInstance().getFontAsset("roboto_r");
        // The scale is set on the shared font data, not on the label. Any label that uses roboto_r
        // draws at 0.65 wide by 0.5 high until another screen rescales it; BusquedaJugador sets
        // 0.85, and whichever constructor runs last wins.
        styleComun.font.getData().setScale(0.65f, 0.5f);
        styleComun.fontColor = new Color(0.11f, 0.56f, 1f, 1f);
        
        /* Creo botones e inicializo, defino posicion y tamaño */
        
        single = new Button(style);
        // The buttons are spaced 125 units apart, from 450 down to 325 and 200. With a height of
        // 90, that leaves a 35-unit gap between them.
        single.setPosition(50, 450);
        single.setSize(500,90);
        // Button is a Table, so bottom padding pushes its label cell 20 units up inside the
        // 90-unit height.
        single.padBottom(20);
        single.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        single.add(new Label("Single",styleComun));
        addActor(single);
        
        haliconAcc = new Button(style);
        haliconAcc.setPosition(50, 325);
        haliconAcc.setSize(500,90);
        haliconAcc.padBottom(20);
        haliconAcc.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        haliconAcc.add(new Label("Halicon acc",styleComun));
        addActor(haliconAcc);
        
        create = new Button(style);
        create.setPosition(50, 200);
        create.setSize(500,90);
        create.padBottom(20);
        create.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        create.add(new Label("Create account",styleComun));
        addActor(create);
        
        Button.ButtonStyle faceStyle = new Button.ButtonStyle();
        faceStyle.up = new TextureRegionDrawable(Manager.getInstance().getTextureAsset("facebook"));
        
        face = new Button(faceStyle);
        face.setPosition(50, 70);
        face.setSize(500,90);
        face.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        Label.LabelStyle faceLabel = new Label.LabelStyle();
        faceLabel.font = Manager.getInstance().getFontAsset("roboto_l");
        faceLabel.fontColor = Color.WHITE;
        // This rescales the shared roboto_l data to 0.5. LogroConseguido sets the same asset to
        // (0.9, 1), so the label's size depends on which screen was built most recently.
        faceLabel.font.getData().setScale(0.5f);
        face.add(new Label("Register with Facebook",faceLabel));
        // Table padding is used at layout time, so setting it after the label is added still lifts
        // the label by 30 units.
        face.padBottom(30);
        addActor(face);
    }
}
