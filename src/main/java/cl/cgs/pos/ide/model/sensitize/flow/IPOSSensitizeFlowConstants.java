package cl.cgs.pos.ide.model.sensitize.flow;

import cl.cgs.pos.utilities.POSKey;

/**
 * Define todas las constantes necesarias para generar el modelo
 * de la tabla donde se parametriza la sensibilización del flujo
 * principal o que entra al sistema.
 */
public interface IPOSSensitizeFlowConstants {

	// Nombres de las columnas.
	public static final String[] columnNames =
			{POSKey.Propiedad, POSKey.Valor};

	// Nombres de los elementos de las propiedades.
	public static final String[] keyNames = {
			POSKey.Configuracion_a_Sensibilizar, POSKey.Tipo,
			POSKey.Rango, POSKey.Lista };

	// Indices para el arreglo de los elementos de las propiedades.
	public static final int SENSITIZE_NODE = 0;
	/**
	 * These indices are the row numbers of the parameter table and positions in keyNames, so they
	 * must stay in step with that array's order.
	 */
	public static final int TYPE = 1;
	public static final int RANGE = 2;
	public static final int LIST = 3;
}
