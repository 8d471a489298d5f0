/*
 * Shows a waiting screen on the generic stage: an opaque background, the logo, a loading image
 * that spins without end, and a "Searching an opponent" label. Each frame, render draws the stage
 * through the superclass and logs the frame rate. Once oponenteEncontrado is true, it counts
 * tiempoEsperaInicioPartida down by the frame delta. When that reaches zero it prints every key of
 * palabras.
 */
package com.welritro.spelling.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.welritro.spelling.testpuz.Manager;
import com.welritro.spelling.testpuz.StageGenerico;
import com.welritro.spelling.testpuz.TexturaAccesoria;

import java.util.Map;

public class BusquedaJugador extends StageGenerico {

    private TexturaAccesoria fondo, logo;
    TexturaAccesoria loading;
    FPSLogger fps;
    private Label avisoEspera, temaLabel;
    boolean oponenteEncontrado;
    float tiempoEsperaInicioPartida;
    String tableroExtraido[];
    Map<String, Boolean> palabras;

    public BusquedaJugador() {
        fondo = new TexturaAccesoria(Manager.getInstance().getTextureAsset("fondo_generico"), 0, 0) {
            //Desactivo transparencia al dibujar el fondo
            @Override
            public void draw(Batch batch, float parentAlpha) {
                // Blending is turned off only while the first-added actor draws, since nothing
                // beneath it needs alpha mixing. It is turned back on so later actors keep their
                // transparency.
                batch.disableBlending();
                super.draw(batch, parentAlpha);
                batch.enableBlending();
            }
        };
        addActor(fondo);

        logo = new TexturaAccesoria(Manager.getInstance().getTextureAsset("logo_juego"), 50, 600);
        logo.setSize(500, 200);
        addActor(logo);

        loading = new TexturaAccesoria(Manager.getInstance().getTextureAsset("loading"), 200, 300);
        loading.setSize(200, 200);
        // The origin has to be at the centre before the rotation runs, or RotateByAction would
        // turn the image about its bottom-left corner.
        loading.setOrigin(loading.getWidth()/2,loading.getHeight()/2);
        // One 360-degree turn each second, repeated with RepeatAction.FOREVER, so the spinner
        // keeps turning for as long as the actor is on the stage.
        RepeatAction loop = new RepeatAction();
        RotateByAction giro = new RotateByAction();
        giro.setAmount(360);
        giro.setDuration(1);
        loop.setCount(RepeatAction.FOREVER);
        loop.setAction(giro);
        loading.addAction(loop);
        addActor(loading);

        fps = new FPSLogger();

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = Manager.getInstance().getFontAsset("roboto_r");
        // setScale changes the font asset's shared data, so every label that uses roboto_r draws
        // at 0.85 until some other screen rescales it.
        style.font.getData().setScale(0.85f);
        style.fontColor = Color.BLACK;
        avisoEspera = new Label("", style);
        avisoEspera.setText("Searching an opponent");
        avisoEspera.setPosition(100, 50);
        addActor(avisoEspera);


        temaLabel = new Label("", style);
        temaLabel.setPosition(100, 50);

        oponenteEncontrado = false;
        // Delay in seconds. At 60 frames per second, subtracting delta each frame reaches zero
        // after about 90 frames.
        tiempoEsperaInicioPartida = 1.5f;
        tableroExtraido =null;
        palabras = null;
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        fps.log();

        if(oponenteEncontrado){
            tiempoEsperaInicioPartida-=delta;
            // The timer is never reset after it passes zero, so from then on the loop runs on
            // every frame that follows.
            if(tiempoEsperaInicioPartida<=0){
                for(String k  : palabras.keySet()){
                    System.out.println(k);
                }
            }
        }
    }
}
