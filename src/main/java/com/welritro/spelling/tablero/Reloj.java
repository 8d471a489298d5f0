package com.welritro.spelling.tablero;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * The match clock: shows the whole seconds left, counts down as it acts and calls onTimeFinished
 * once when no time is left.
 */
public abstract class Reloj extends Label {

	float segundosRestantes;
	boolean terminado;

	public Reloj(LabelStyle style, int segundos) {
		super("" + segundos, style);
		segundosRestantes = segundos;
		terminado = false;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (terminado) {
			return;
		}
		segundosRestantes = Math.max(0, segundosRestantes - delta);
		setText("" + (int) Math.ceil(segundosRestantes));
		if (segundosRestantes == 0) {
			terminado = true;
			onTimeFinished();
		}
	}

	public abstract void onTimeFinished();
}
