package cl.cgs.rmes.calculators.kpicluster;

import javax.swing.tree.TreeNode;

/**
 * Define la interfaz de un nodo jerárquico es usado 
 * en KPI Cluster para relacionar los resultados, nombres
 * y demás en la información a manipular.
 * 
 *  Notar que son dos tipos distintos de nodos:
 *  - Agrupamiento / nivel jerárquico: despliega su nombre individual
 *        y el conjunto de KPIs.
 *    
 *  - Nodo de sistema: despliga el nombre principal y en el primera
 *    linea el nombre personalizado y luego KPIs.
 *
 */
public interface KpiClusterNode extends TreeNode {
	
	/**
	 * Despliega el nombre de este nodo en la jerarquía. Si es un
	 * bottom-node entonces este es el nombre del nodo, en otro caso
	 * es el nombre de un agrupador.
	 * 
	 * @return nombre del nodo jerárquico.
	 */
	public String getName();
	
	/**
	 * Despliega el nickname (solo existe en swing en los bottom-nodes).
	 * 
	 * @return nickname
	 */
	public String getNickname();
	
	/**
	 * Verifica si el nodo es una hoja y apunta a ListOfSubsystem.
	 * 
	 * @return {@code true} si contiene los datos en ListOfSubsystem.
	 */
	public boolean isLosNode();
	
	/**
	 * 
	 * @return       valores de las KPIs en este nodo. Si
	 *         este nodo no es una hoja devuelve {@code null}.
	 */
	public KpiClusterNodeData getData();
}
