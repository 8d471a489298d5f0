/*
 * Shows a floating "+N" score at a given point that grows to 2.5 times its size over half a
 * second, after which this actor is removed. The label is not added to the stage itself, so this
 * actor forwards act and draw to it.
 */
package com.welritro.spelling.tablero;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.welritro.spelling.testpuz.Manager;

public class PuntajeTemporal extends Actor {
	
	Label puntajeSobreBoton;
	float tiempoVisiblePuntajeBoton;
	
	public PuntajeTemporal(int puntos, float x, float y){
		Label.LabelStyle style = new Label.LabelStyle();
		style.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
		style.fontColor = Color.YELLOW;
		puntajeSobreBoton = new Label("+" + puntos, style);
		puntajeSobreBoton.setPosition(x, y);
		
		ScaleToAction agrandar = new ScaleToAction(){
			@Override
			protected void update(float percent) {
				super.update(percent);
				// Copies the label's actor scale, which the action sets, into its font scale so
				// that the text itself grows.
				puntajeSobreBoton.setFontScale(puntajeSobreBoton.getScaleX());
			}
			
			// Removes this actor once the growing animation ends
			@Override
			protected void end() {
				remove();
			}
			
		};
		agrandar.setScale(2.5f);
		agrandar.setDuration(0.5f);
		puntajeSobreBoton.addAction(agrandar);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		System.out.println(1);
		puntajeSobreBoton.draw(batch, parentAlpha);
	}
	
	@Override
	public void act(float delta) {
		puntajeSobreBoton.act(delta);
	}
	
}
