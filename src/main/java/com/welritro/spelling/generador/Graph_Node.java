/*
 * Grid cell holding a letter and its outgoing edges. Its id comes from the graph's counter, so the
 * first node gets 1.
 */
package com.welritro.spelling.generador;

import java.util.ArrayList;

public class Graph_Node {
	
	public String letter;

	protected int id;
	protected Graph_Directed graph;

	public ArrayList<Graph_Edge> outgoingEdges;
	
	public Graph_Node(Graph_Directed graph){
		id = graph.getNextNodeId(this);
		this.graph = graph;
		outgoingEdges = new ArrayList<>();
	}
	
	public int id() {
		return id;
	}
	
	public Graph_Edge connectFlowFrom(Graph_Node previousNode){
		return new Graph_Edge(this.graph, previousNode, this);
	}
	
	public ArrayList<Integer> idNodosConexos(){
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for(Graph_Edge ed: this.outgoingEdges){
			// Ids start at 1, so this yields zero-based node-list indexes.
			ids.add(ed.nodeTo.id-1);
		}
		return ids;
	}
}
