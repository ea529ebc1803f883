package cl.cgs.rmesdata.load.sap;

/**
 * Envia a SAP los avisos de las detenciones marcadas para ello.
 */
public interface ISAPLoader {

	/**
	 * Elige las detenciones con envio de aviso pedido que aun no tienen aviso.
	 */
	void prepareData();

	/**
	 * @return {avisos enviados, detenciones que no se pudieron enviar}
	 */
	int[] loadData() throws Exception;
}
