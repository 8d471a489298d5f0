/*
 * Shows the word being built as a label over a background bar. setText shows each new partial word
 * in a faded blue and squeezes long words horizontally. runCorrectWordAnimation switches the label
 * to opaque blue and pulses the text size up and back.
 */
package com.welritro.spelling.tablero;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.welritro.spelling.testpuz.Manager;
import com.welritro.spelling.testpuz.RuzzleGame;
import com.welritro.spelling.testpuz.TexturaAccesoria;

public class PalabraFormada extends Group {
	
	Label label;
	TexturaAccesoria fondoPalabra;
	private boolean enAnimacion;
	/**
	 * Both colors use the same blue and differ only in alpha: 1 for correct and 0.4 for error.
	 */
	Color correct, error;
	float xInicial = RuzzleGame.gameDimensions[0]/2;
	Group labelGroup;
	
	public PalabraFormada(Label.LabelStyle style) {
		enAnimacion = false;
		fondoPalabra = new TexturaAccesoria(Manager.getInstance().getTextureAsset("texturas/barra_superior.png"), 0, 0);
		fondoPalabra.setHeight(150);
		correct = new Color(0.11f, 0.56f, 1f, 1f);
		error = new Color(0.11f, 0.56f, 1f, 0.4f);
		label = new Label("", style);
		label.setColor(error);
		label.setFontScaleY(1f);
		label.setFontScaleX(1f);
		addActor(fondoPalabra);
		Table wordContainer = new Table();
		labelGroup = new Group();
		labelGroup.addActor(label);
		// Adding the label to the table moves it out of labelGroup, since an actor can have only
		// one parent.
		wordContainer.add(label).align(Align.center);
		wordContainer.setPosition(270, 90);
		addActor(wordContainer);
	}
	
	public void runCorrectWordAnimation(){
		label.setColor(correct);
		// The scale actions animate the label's font scale instead of the actor scale
		ScaleToAction increase = new ScaleToAction(){
			
			float initialScaleX, initialScaleY;
			
			@Override
			protected void begin() {
				super.begin();
				// The starting font scale is captured when the action begins, so the decrease
				// starts from wherever the increase ended.
				initialScaleX = label.getFontScaleX();
				initialScaleY = label.getFontScaleY();
			}
			
			@Override
			protected void update(float percent) {		
				super.update(percent);
				// getX and getY return the target scale and percent is already eased, so the font
				// scale moves from its start to the target; going from 1 to 1.3 gives 1.15 at the
				// midpoint.
				label.setFontScale(initialScaleX + (getX()-initialScaleX)*percent, initialScaleY+(getY()-initialScaleY)*percent);
			}
		};
		increase.setScale(1.3f);
		increase.setDuration(0.25f);
		increase.setInterpolation(Interpolation.sine);
		ScaleToAction decrease = new ScaleToAction(){
			float initialScaleX, initialScaleY;
			@Override
			protected void begin() {
				super.begin();
				initialScaleX = label.getFontScaleX();
				initialScaleY = label.getFontScaleY();
			}
			@Override
			protected void update(float percent) {		
				super.update(percent);
				label.setFontScale(initialScaleX +(getX()-initialScaleX)*percent, initialScaleY+(getY()-initialScaleY)*percent);
			}
		};
		decrease.setScale(1f);
		decrease.setDuration(0.25f);
		decrease.setInterpolation(Interpolation.sine);
		label.addAction(new SequenceAction(increase, decrease));
		System.out.println(label.getActions().size);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
	public void setText(String text){
		label.setText(text );
		labelGroup.setPosition(0, 0);
		label.setColor(error);
		// Over 12 characters only the width drops to 0.6; the height keeps its scale.
		label.setFontScaleX(text.length() > 12 ? 0.6f : 1f);
	}
	
	public void activarError(){
		label.setColor(error);
	}
	
}
