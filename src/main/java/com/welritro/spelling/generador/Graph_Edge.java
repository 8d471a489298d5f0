/*
 * Directed link between two cells of one grid graph. Creating it takes an id from the graph, which
 * also records the edge there, and adds it to the source node's outgoing list.
 */
package com.welritro.spelling.generador;

public class Graph_Edge {

	protected Graph_Directed graph;
	protected int id;
	
	
	protected Graph_Node nodeFrom;
	protected Graph_Node nodeTo; 
		
	public Graph_Edge(Graph_Directed graph, Graph_Node nodeFrom, Graph_Node nodeTo) {
		this.id = graph.getNextEdgeId(this);
		this.graph = graph;
		this.nodeFrom = nodeFrom;
		nodeFrom.outgoingEdges.add(this);
		this.nodeTo = nodeTo;		
	}
	
	public int id() {
		return id;
	}
	
	public Graph_Node getNodeTo() {
		return nodeTo;
	}

	public Graph_Node getNodeFrom() {
		return nodeFrom;
	}
	
	public Graph_Directed getGraph() {
		return graph;
	}
}
