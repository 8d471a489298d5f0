/*
 * Builds a square board of letter tiles from a row-major array, links each tile to its surrounding
 * neighbours, and turns pointer movement over the tiles into a word. A tile joins the word when
 * the pointer enters it, provided it is not already selected and is either the first letter or
 * adjacent to the last one. Each accepted tile is appended to the word, shown in PalabraFormada
 * and added as a vertex of the connecting line. Scores are computed from the selected tiles and
 * the word length, and desactivarEstadoLetras resets the selection for the next word.
 */
package com.welritro.spelling.tablero;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.welritro.spelling.testpuz.AudioPlayer;

import java.util.ArrayList;

public class MatrizLetras extends Group {

	LetraBoton[] letrasBoton;
	ConectorLetras grupoLineas;
	float widthCelda, heightCelda;
	int dimension;
	String palabra;
	ArrayList<Integer> letrasPresionadas;
	int indiceUltimaLetra;
	PalabraFormada palabraFormada;
	private boolean animacionFinalTerminada;
	Sound pressed;
	int cantidadPowerUp;
	
	public void setCantidadPowerUp(int cantidadPowerUp) {
		this.cantidadPowerUp = cantidadPowerUp;
	}
	
	public MatrizLetras(int dimension, String[] letters, float[] posicion, PalabraFormada palabraFormada, int width, int height) {
		letrasBoton = new LetraBoton[dimension*dimension];
		this.dimension = dimension;
		grupoLineas = new ConectorLetras();
		grupoLineas.setPosition(posicion[0], posicion[1]);
		grupoLineas.setColor(1f, 0.25f, 0.25f, 0.5f);
		addActor(grupoLineas);
		palabra = "";
		letrasPresionadas = new ArrayList<Integer>();
		indiceUltimaLetra = -1;
		this.palabraFormada = palabraFormada;
		setPosition(posicion[0], posicion[1]);
		animacionFinalTerminada = false;
		setSize(width, height);
		assignLetters(letters);
		pressed = Gdx.audio.newSound(Gdx.files.internal("sounds/button.mp3"));
	}
	
	@Override
	public void setSize(float width, float height) {
		super.setSize(width, height);
		this.widthCelda = width/dimension;
		this.heightCelda = height/dimension;
	}
	
	private void assignLetters(String[] letras){
	
		float espacioEntreLetras = 10;
		int id = 0;
		// Tiles share the space left after (dimension+1) gaps of 10: a width of 450 with dimension
		// 4 gives (450-50)/4 = 100 per tile.
		float widthLetra = (getWidth() - (dimension+1) * espacioEntreLetras) / dimension;
		float heightLetra = (getHeight() - (dimension+1) * espacioEntreLetras) / dimension;
		// Rows are laid out from the top down, so letters[0] lands in the top-left corner and
		// letters must hold at least dimension² entries.
		float yAcumulado = getHeight()-heightLetra-espacioEntreLetras;
		for(int j = 0; j < dimension; j++){
			float xAcumulado = espacioEntreLetras;
			for(int i = 0; i < dimension; i++) {
				String letra = letras[id];
				letrasBoton[id] = new LetraBoton(id, letra, 1);
				letrasBoton[id].setSize(widthLetra, heightLetra);
				letrasBoton[id].setPosition(xAcumulado, yAcumulado);
				final int idBoton = id;
				letrasBoton[id].addListener(new ClickListener(){
					@Override
					public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
						super.enter(event, x, y, pointer, fromActor);
						// Skips tiles already in the word, so a letter cannot be used twice until
						// the selection is reset.
						if(!letrasBoton[idBoton].isEnabled()){
							// Last pressed letter, or -1 when no letter has been pressed yet
							int ultimaLetra = letrasPresionadas.size()>0? letrasPresionadas.get(letrasPresionadas.size()-1) : -1;
							// The first letter is accepted anywhere; each later one only if it
							// neighbours the last accepted tile.
							if((ultimaLetra>-1 && letrasBoton[ultimaLetra].esAdyacente(idBoton)) || ultimaLetra < 0){
									agregarLetra(idBoton);
									letrasBoton[idBoton].runTouchAnimation();
									letrasBoton[idBoton].setEnabled(true);
									AudioPlayer.playSound(pressed, 0.5f);
							}
						}
						
					}
				});
				addActor(letrasBoton[id]);
				id++;
				xAcumulado+= widthLetra + espacioEntreLetras; 
			}
			yAcumulado-= heightLetra + espacioEntreLetras;
		}
		
		connectLetters();
		designarBotonesConPowerUp();
	}
	
	/**
	 * Draws random tile indices and keeps only those not drawn before, until cantidadPowerUp
	 * distinct indices have been chosen.
	 */
	private void designarBotonesConPowerUp(){
		ArrayList<Integer> designados = new ArrayList<Integer>();
		while(this.cantidadPowerUp > 0){
			int posible = (int) (Math.random()*letrasBoton.length);
			boolean seEncuentraNumero = false;
			for(int i = 0; i < designados.size(); i++){
				if(designados.get(i) == posible){
					seEncuentraNumero = true;
					break;
				}
			}
			if(!seEncuentraNumero){
				designados.add(posible);
				cantidadPowerUp--;
			}
		}
	}
	
	public int[] indicesLetrasPresionadas(){
		// Copy of the selected tile ids, in the order they were picked.
		int[] indices = new int[letrasPresionadas.size()];
		for(int i = 0; i < indices.length; i++){
			indices[i] = letrasPresionadas.get(i);
		}
		return indices;
	}
	
	public void desactivarEstadoLetras(){
		// up also clears each tile's enabled flag, which makes the tile selectable again.
		for(int i : letrasPresionadas){
			letrasBoton[i].up();
		}
		indiceUltimaLetra = -1;
		letrasPresionadas.clear();
		palabra = "";
		grupoLineas.clear();
	}
	
	private boolean estaLetraPresionada(int id){
		for(int i : letrasPresionadas){
			if(i == id){
				return true;
			}
		}
		return false;
	}

	public int obtenerPuntajePalabra(){
		int puntos = 0;
		int multiplicador = 1;
		// Points add up and multipliers multiply: three 1-point tiles with multipliers 1, 2 and 1
		// score 3 × 2 = 6.
		for(int i : letrasPresionadas){
			puntos += letrasBoton[i].puntos;
			multiplicador *= letrasBoton[i].multiplicador;
		}
		
		return puntos*multiplicador;
	}
	
	public int obtenerPuntajePorLongitud(){
		// Gives 5 points per character beyond four: a 6-character word gets 10, and words of four
		// characters or fewer get 0.
		return palabra.length()>4? 5*(palabra.length()-4) : 0; 
	}
	
	
	private void agregarLetra(int id){
		letrasPresionadas.add(id);
		indiceUltimaLetra = id;
		palabra = palabra + letrasBoton[id].letra;
		palabraFormada.setText(palabra);
		grupoLineas.agregarPunto(letrasBoton[id].posicionCentro);
	}
	
	public void animacionFinal(){
		for (LetraBoton l : letrasBoton) {
			l.animacionFinal();
		}
		grupoLineas.setVisible(false);
	}
	
	public boolean animacionFinJuegoTerminada() {
		for (LetraBoton letra : letrasBoton) {
			// Stops at the first tile still spinning, so the result is true only once every tile
			// has finished.
			this.animacionFinalTerminada = letra.animacionFinalTerminada;
			if(!this.animacionFinalTerminada){
				break;
			}
		}
		return animacionFinalTerminada;
	}
	
	private void connectLetters(){
		for (int filaActual = 0; filaActual < dimension; filaActual++) {
			for (int columnaActual = 0; columnaActual < dimension; columnaActual++) {
				// Row and column ranges are clipped to the board, so corner tiles get 3
				// neighbours, edge tiles 5 and inner tiles 8; with dimension 4, tile 5 is linked
				// to 0, 1, 2, 4, 6, 8, 9 and 10.
				for (int fila = Math.max(0, filaActual - 1); fila < Math.min(dimension, filaActual + 1 + 1); fila++) {
					for (int columna = Math.max(0, columnaActual - 1); columna < Math.min(dimension, columnaActual + 1 + 1); columna++) {
						if (!(filaActual == fila && columnaActual == columna)) {
							letrasBoton[dimension * filaActual + columnaActual].agregarAdyacente(letrasBoton[dimension * fila + columna].id);
						}
					}
				}
			}
		}
	}
}
