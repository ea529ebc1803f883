/*
 * Shared labels and row indices for the impact sensitization parameter table, where keyNames is
 * ordered so that each row constant indexes its own label.
 */
package cl.cgs.pos.ide.model.sensitize.impact;

import cl.cgs.pos.utilities.POSKey;

public interface IPOSSensitizeImpactConstants 
{
	String[] columnNames = 
		{POSKey.Propiedad, POSKey.Valor};
	
	String[] keyNames = 
		{POSKey.Configuracion_a_Sensibilizar,
			POSKey.Subsistemas_Seleccionados,
			POSKey.Tipo,
			POSKey.Rango,
			POSKey.Lista};

	int SENSITIZE_NODE        = 0;
	int SUBSYSTEMS_SELECTED   = 1;
	int TYPE                  = 2;
	int RANGE                 = 3;
	int LIST                  = 4;
}
