/*
 * Draws a polyline joining the centres of the letters picked so far, shifted by this actor's
 * position and projected through its own camera sized to the game dimensions. Each point added
 * through agregarPunto also adds to a running length, and clear empties the points.
 */
package com.welritro.spelling.tablero;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.welritro.spelling.testpuz.RuzzleGame;

import java.util.ArrayList;

public class ConectorLetras extends Actor {

	ShapeRenderer shape;
	OrthographicCamera camera;
	/**
	 * Points are kept by reference, so later changes to an array by its owner move that vertex.
	 */
	ArrayList<float[]> puntos;
	float longitud;
	
	public ConectorLetras() {
		shape = new ShapeRenderer();
		puntos = new ArrayList<float[]>();
		// This sets the GL line width as global state, so it affects all later line drawing.
		Gdx.gl20.glLineWidth(30);
		camera = new OrthographicCamera();
		camera.setToOrtho(false, RuzzleGame.gameDimensions[0], RuzzleGame.gameDimensions[1]);
		longitud = 0;
	}
	
	public void setColor(Color color){
		super.setColor(color);
		shape.setColor(color);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.end();
		batch.begin();
		shape.begin(ShapeRenderer.ShapeType.Line);
			shape.setColor(this.getColor());
			shape.setProjectionMatrix(camera.combined);
			
			for(int i = 0; i < puntos.size()-1; i++){
				shape.line(puntos.get(i)[0] + getX(), puntos.get(i)[1] + getY(), puntos.get(i+1)[0] + getX(), puntos.get(i+1)[1] + getY());
			}
		shape.end();
		batch.end();
		batch.begin();
	}

	private void aumentarLongitud(){
		float dx = (float) Math.pow(puntos.get(puntos.size()-1)[0] - puntos.get(puntos.size()-2)[0], 2);
		float dy = (float) Math.pow(puntos.get(puntos.size()-1)[1] - puntos.get(puntos.size()-2)[1], 2);
		
		// Adds the straight-line distance between the last two points in units of 200: from (0,0)
		// to (120,160) the distance is 200, which adds 1.
		longitud += Math.sqrt(dx + dy)/200;
	}
	
	public void agregarPunto(float[] punto){
		puntos.add(punto);
		if(puntos.size() > 1){
			aumentarLongitud();
		}
	}
	
	@Override
	public void clear() {
		puntos.clear();
	}
	
	public float getLongitud() {
		return longitud;
	}
	
}
