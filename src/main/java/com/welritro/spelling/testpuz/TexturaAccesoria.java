package com.welritro.spelling.testpuz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that shows a texture at (x, y), at the texture's size until a caller resizes it. Drawing
 * follows the actor's colour, origin, scale and rotation, so actions can move, spin and fade it.
 */
public class TexturaAccesoria extends Actor {

	Texture textura;

	public TexturaAccesoria(Texture textura, float x, float y) {
		this.textura = textura;
		setBounds(x, y, textura.getWidth(), textura.getHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = new Color(batch.getColor());
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		batch.draw(textura, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(), 0, 0, textura.getWidth(), textura.getHeight(), false, false);
		batch.setColor(color);
	}
}
