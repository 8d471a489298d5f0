/*
 * An actor that, on each reset, picks a texture by score and then, for one second, fades out,
 * grows to 1.2 times its size and moves down and left before hiding itself. The three actions are
 * added separately, so they run together.
 */
package com.welritro.spelling.testpuz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

/**
 * Stays hidden until reset, which also sets mensaje; it is null before then.
 */
public class MensajeAcierto extends Actor {

    TextureRegion mensaje;

    public MensajeAcierto() {
        this.setVisible(false);
    }

    public void reset(final int puntaje){
        this.setVisible(true);
        // Actions left from an earlier reset, position, scale and alpha are restored so each reset
        // starts from the same state as the last.
        clearActions();
        this.setPosition(50, 600);

        this.setScale(1, 1);
        this.setColor(this.getColor().r, this.getColor().g, this.getColor().b, 1);

        // Scores below 15 show the "good" texture and 15 or more show "well_done": 14 gives good,
        // 15 gives well_done.
        if (puntaje < 15) {
            mensaje = new TextureRegion(Manager.getInstance().getTextureAsset("good"));
        } else {
            mensaje = new TextureRegion(Manager.getInstance().getTextureAsset("well_done"));
        }

        // When the fade ends the actor hides, so draw is not called again until the next reset.
        AlphaAction desvanecerse = new AlphaAction() {

            @Override
            protected void end() {
                setVisible(false);
            }
        };

        desvanecerse.setDuration(1f);
        desvanecerse.setAlpha(0f);

        addAction(desvanecerse);

        ScaleToAction pulsoAcierto = new ScaleToAction();
        pulsoAcierto.setDuration(1f);
        pulsoAcierto.setScale(1.2f);

        addAction(pulsoAcierto);

        MoveToAction moverSubiendo = new MoveToAction();
        // The target comes from the just-reset position and the current size: at 500 by 100, the
        // actor moves from (50, 600) to (0, 575).
        moverSubiendo.setPosition(getX() - getWidth() * 0.1f, getY() - getHeight() * 0.25f);
        moverSubiendo.setDuration(1);

        addAction(moverSubiendo);
    }

    public MensajeAcierto(int puntaje) {
        this();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The batch color is copied so it can be restored; only its alpha is replaced by the
        // actor's, which lets the fade apply.
        Color color = new Color(batch.getColor());

        batch.setColor(color.r, color.g, color.b, getColor().a);
        batch.draw(mensaje, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        batch.setColor(color);
    }
}
