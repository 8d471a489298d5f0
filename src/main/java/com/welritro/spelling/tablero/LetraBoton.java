/*
 * Models one tile of the letter board: a background that swaps between an up and a down texture, a
 * centred glyph drawn as a child, a score, and the ids of its neighbouring tiles. The board calls
 * setSize before setPosition, because setPosition reads the size and the hit rectangle that
 * setSize creates, and it also derives the tile centre used by the connecting line.
 * runTouchAnimation marks the tile as pressed and up returns it to rest. animacionFinal spins and
 * shrinks the tile and raises a flag when the spin ends.
 */
package com.welritro.spelling.tablero;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.welritro.spelling.testpuz.Manager;

import java.util.ArrayList;

public class LetraBoton extends Group {

	private Texture texturaUp;
	private Texture texturaDown;
	private TextureRegion actual;
	LetraActor letraCentral;
	Rectangle area;
	public String letra;
	/**
	 * Centre of the tile in parent coordinates, recomputed in setPosition from the current size;
	 * the board hands this same array to the line drawer.
	 */
	public float [] posicionCentro;
	private ArrayList<Integer> idLetrasAdyacentes;
	int id;
	int puntos;
	Label puntosLabel;
	String powerUp;
	int multiplicador;
	/**
	 * Set to true only at the end of the spin action started in animacionFinal.
	 */
	boolean animacionFinalTerminada;
	
	/**
	 * True while the tile is part of the current selection; up resets it to false.
	 */
	private boolean enabled;
	
	public LetraBoton(int id, String letra, int puntaje){
		setLetra(letra);
		this.posicionCentro = new float[2];
		idLetrasAdyacentes = new ArrayList<Integer>();
		this.id = id;
		this.puntos = puntaje;
		Label.LabelStyle style = new Label.LabelStyle(); 
		style.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
		puntosLabel = new Label(""+puntaje, style);
		puntosLabel.setFontScale(1.3f);
		puntosLabel.setColor(Color.BLACK);
		this.powerUp = "";
		this.multiplicador = 1;
		this.animacionFinalTerminada = false;
		setColor(0,0,0,1);
		letraCentral = new LetraActor(letra.charAt(0));
		addActor(letraCentral);
		
		enabled = false;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public ArrayList<Integer> obtenerAdyacentes(){
		return idLetrasAdyacentes;
	}
	
	
	@Override
	public void setSize(float width, float height) {
		super.setSize(width, height);
		// Hit rectangle at the tile's full size; setPosition then moves its corner inward by 10%
		// of the width and height.
		area = new Rectangle(0,0, width, height);
		// The glyph takes up 45% of the tile in each direction.
		letraCentral.setSize(width*0.45f, 0.45f*height);
	}
	
	public void setPuntos(int puntos){
		this.puntos = puntos;
		this.puntosLabel.setText("" + puntos);
	}
	
	public void setId(int id){
		this.id = id;
	}
	
	public void setLetra(String letra){
		this.letra = letra;
		texturaDown = Manager.getInstance().getTextureAsset("texturas/down_letra.png");
		texturaUp = Manager.getInstance().getTextureAsset("texturas/up_letra.png");
		actual = new TextureRegion(texturaUp);
	}
	
	public void agregarAdyacente(int idAdyacente){
		idLetrasAdyacentes.add(idAdyacente);
	}
	
	public void runTouchAnimation(){
		// The white tint on the glyph and the down texture mark the tile as pressed until up is
		// called.
		setColor(Color.WHITE);
		actual.setTexture(texturaDown);
		ScaleToAction increase = new ScaleToAction();
		increase.setScale(1.3f);
		increase.setDuration(0.25f);
		increase.setInterpolation(Interpolation.pow3);
		ScaleToAction decrease = new ScaleToAction();
		decrease.setScale(1f);
		decrease.setDuration(0.25f);
		decrease.setInterpolation(Interpolation.pow3);
		// Grows to 1.3 times its size and back to 1, taking 0.25 s each way, around the centre
		// origin set in setPosition.
		addAction(new SequenceAction(increase, decrease));
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		posicionCentro[0] = this.getWidth()/2 + x;
		posicionCentro[1] = this.getHeight()/2 + y;
		area.x = this.getWidth()*0.2f/2 + x;
		area.y = this.getHeight()*0.2f/2 + y;
		this.puntosLabel.setPosition(getWidth()*0.8f, getHeight()*0.6f);
		// A centre origin makes rotation and scaling pivot around the middle of the tile.
		this.setOrigin(this.getWidth()/2, this.getHeight()/2);
		letraCentral.setPosition((getWidth()-letraCentral.getWidth())/2, (getHeight()-letraCentral.getHeight())/2);
	}

	public void up(){
		setColor(Color.BLACK);
		actual.setTexture(texturaUp);
		enabled = false;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Copy of the batch tint, so it can be restored after the children are drawn in this
		// tile's color.
		Color color = new Color(batch.getColor());
		batch.draw(actual, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		// The background is drawn with the incoming tint, but the children, including the glyph,
		// get the tile color: black at rest and white when pressed.
		batch.setColor(this.getColor().r, this.getColor().g, this.getColor().b, this.getColor().a);
		super.draw(batch, parentAlpha);
		batch.setColor(color);
	}
	
	public boolean esAdyacente(int id){
		for(int i : idLetrasAdyacentes){
			if(i == id)
				return true;
		}
		return false;
	}
	
	public void animacionFinal(){
		puntosLabel.setVisible(false);
		
		RotateByAction rotateAction = new RotateByAction() {
			@Override
			protected void end() {
				animacionFinalTerminada = true;
			}
		};
		// Three full turns in one second. Its end sets animacionFinalTerminada at 1 s, before the
		// fade below has finished.
		rotateAction.setAmount(360*3);
		rotateAction.setDuration(1f);
		addAction(rotateAction);
		
		MoveToAction subida = new MoveToAction();
		subida.setInterpolation(Interpolation.sine);
		subida.setPosition(getX() + (Math.random() > 0.5?1:-1)*100, getY() + 50f*(1f+(float)Math.random()));
		subida.setDuration(0.75f);
		
		MoveToAction bajada = new MoveToAction();
		bajada.setInterpolation(Interpolation.sine);
		bajada.setPosition(getX() + (Math.random() > 0.5?1:-1)*300, getY() -400 - 200*(float)Math.random());
		bajada.setDuration(0.75f);
		
		ScaleToAction scaleAction = new ScaleToAction();
		scaleAction.setDuration(1f);
		scaleAction.setScale(0.5f);
		scaleAction.setInterpolation(Interpolation.linear);
		
		ScaleToAction scaleActionUp = new ScaleToAction();
		scaleActionUp.setDuration(0.25f);
		scaleActionUp.setScale(1f);
		scaleActionUp.setInterpolation(Interpolation.pow5);
		
		AlphaAction alphaAction = new AlphaAction();
		alphaAction.setAlpha(0f);
		alphaAction.setDuration(0.25f);
		// Runs alongside the spin: the tile shrinks to half size over 1 s, snaps back to full size
		// in 0.25 s, then fades out over 0.25 s, 1.5 s in all.
		SequenceAction secuencia = new SequenceAction(scaleAction, scaleActionUp, alphaAction);
		addAction(secuencia);
	}
	
	
	public static class LetraActor extends Actor{
		
		/**
		 * Loaded once, when the class is initialised, so the manager must already hold this font
		 * by then.
		 */
		public static BitmapFont fuente = Manager.getInstance().getFontAsset("font/roboto.fnt");
		char letra;
		private BitmapFont.Glyph glyph;
		
		public LetraActor(char letra) {
			this.letra = letra;
			this.glyph = fuente.getData().getGlyph(letra);
			// 'I' is drawn at 30% of its width and, in draw, 15 units further right.
			if(letra == 'I'){
				setScaleX(0.3f);
			}
		}
		
		@Override
		public void draw(Batch batch, float parentAlpha) {
			// Draws the glyph region of the font texture directly, stretched to the actor's size
			batch.draw(fuente.getRegion().getTexture(), getX()+(letra=='I'?15:0), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(), glyph.srcX, glyph.srcY, glyph.width, glyph.height, false, false);
		}
		
		
	}
	
}
