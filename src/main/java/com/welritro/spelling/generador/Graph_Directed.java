package com.welritro.spelling.generador;

import java.util.ArrayList;

public class Graph_Directed {

	protected int maxNodeId = 0;
	protected int maxEdgeId = 0;
	protected ArrayList<Graph_Node> nodes = new ArrayList<Graph_Node>();
	protected ArrayList<Graph_Edge> edges = new ArrayList<Graph_Edge>();
	
	protected int matrixGraphDimension;
		
	
	public Graph_Directed(int matrixDimension){
		matrixGraphDimension = matrixDimension;
		
	}
	
	/**
	 * Ids start at 1 and follow creation order, so nodes.get(k) has id k+1.
	 */
	public final int getNextNodeId(Graph_Node node) {
		maxNodeId++;
		return maxNodeId;
	}
	
	/**
	 * Also appends the edge to edges as a side effect.
	 */
	public final int getNextEdgeId(Graph_Edge edge) {
		maxEdgeId++;
		edges.add(edge);
		return maxEdgeId;
	}
	
	public ArrayList<Graph_Node> getNodes(){ return nodes; }       // Returns array list of all nodes in flow graph
    public final int getNodeCount() { return nodes.size(); }    // Returns number of all nodes in flow graph.

    public final ArrayList<Graph_Edge> getEdges() { return edges; }    // Gets array list of all edges in flow graph.
    public final int getEdgeCount() { return edges.size(); }    // Returns number of all edges in flow graph.


    /**
     * Crea todos los nodos que tiene el grafo
     */
    public void fillGraph(){
    	// Nodes are row-major: cell (i,j) is nodes.get(dimension*i+j).
    	int totalNodes = 	matrixGraphDimension*matrixGraphDimension;
    	for(int i=0;i<totalNodes;i++){
			Graph_Node n = new Graph_Node(this);
			nodes.add(n);
		}
    	connectNodes();
    }
    
    /**
     * Conecta los nodos creados
     */
    private void connectNodes(){
    	// RECORREMOS LA MATRIZ
    	for(int i =0; i < matrixGraphDimension; i++){
    		// Links each cell from its up to 8 neighbours. Each pair is visited from both sides,
    		// so the edges run both ways. Corners get 3 edges, border cells 5 and inner cells 8; a
    		// 5x5 grid gets 12+60+72 = 144.
    		for(int j=0; j < matrixGraphDimension; j++){
    			// RECORREMOS LAS FILAS DE LA SUBMATRIZ
    			for(int k = Math.max(0, i-1); k<Math.min(matrixGraphDimension,i+1+1); k++){ //Filas vecinas k=[i-1, i+1], limitadas a los bordes de la matriz
    				// RECORREMOS LAS COLUMNAS DE CADA FILA
        			for(int l = Math.max(0, j-1); l<Math.min(matrixGraphDimension, j+1+1); l++){//Por ejemplo en las esquinas i/j=0 k/l=0,1
        				if(!(i==k && j==l)){
        					nodes.get(matrixGraphDimension*i+j).connectFlowFrom(
								nodes.get(matrixGraphDimension*k+l)
							);
        				}
        			}
    			}    			            		
			}
    	}
    }
    
    public String[][] getGraphAsMatrix(){
    	String m[][] = new String[matrixGraphDimension][matrixGraphDimension];
    	for(int i = 0; i<matrixGraphDimension; i++){
    		for(int j=0; j<matrixGraphDimension; j++){
    			// Uses the same row-major index as fillGraph.
    			m[i][j] = nodes.get(matrixGraphDimension*i+j).letter;
    		}
    	}
    	return m;
    }
    
    /**
     * Obtiene la dimension de una matriz de grafo (No del objeto matriz de clase matriz) la dimension asi cualquiera de las dos dimensiones
     */
    public int getMatrixGraphDimension(){return matrixGraphDimension;}
    
}
