package cl.cgs.rmes.historicCore.interfacesRf;

import cl.cgs.rmes.utilities.StockpilePoint;

import java.util.List;

/**
 * Nodo acopio entre dos subsistemas (arriba y abajo): capacidad maxima, inicial e instantanea,
 * flujos de entrada y salida, y la curva de nivel calculada en la propagacion.
 */
public interface Stockpile extends IMesNode {

	/**
	 * Indice (0 o 1) del hijo que alimenta el acopio; el otro es el de abajo.
	 */
	public int getUpSubsystemIndex();
	public void setUpSubsystemIndex(int upSubsystemIndex);

	public double getInStream();
	public void setInStream(double inStream);

	public double getOutStream();
	public void setOutStream(double outStream);

	public double getQ0();
	public void setQ0(double q0);

	public double getQMax();
	public void setQMax(double qMax);

	public double getQInst();
	public void setQInst(double qInst);

	public IMesNode getUp();
	public IMesNode getDown();

	public void clearPoints();
	public List<StockpilePoint> getStockpilePoints();
	public void addPoint(StockpilePoint point);
}
