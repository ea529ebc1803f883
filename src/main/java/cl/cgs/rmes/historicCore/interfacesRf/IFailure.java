package cl.cgs.rmes.historicCore.interfacesRf;

import java.io.PrintStream;
import java.util.Date;
import java.util.List;

/**
 * La interfaz de las fallas, esta es parte del core. Se consiguen
 * mediante un IFailureLog, una cada vez. A las fallas las conoce
 * (siempre y cuando haya sido asignado) su IMesNode en sus campos
 * nodeOrigin y ndClon, donde ndClon suele significar el IMesNode
 * al que se ha asociado el IFailure durante el proceso de propagacion
 */
public interface IFailure
{
	public int IMPACT_INT_LIMIT = 1000000;

	public int getOrDate();
	public int getFrom();
	public int getTo();
	public double getImpact();
	public int getDurInSecs();
	public double getDurInHours();
	public FailureType getType();
	public boolean isComposite();
	/**
	 * Returns the part of this failure that falls within ni.
	 */
	public IFailure cut(IInterval ni);
	
	/*
	 * En caso de cualquier IFailure, significa el numero de 
	 * elemntos que contiene esta falla.
	 * En caso de ser una falla simple (FT_Failure) es la
	 * cantidad de abstractfailures que no esten cerradas.
	 */
	public int getElementCount();
	public IFailure getElementAt(int index);

	public IMesNode getNodeOrigin();
	
	public String getFailureMode();

	/**
	 * duplicate takes no node, while clone ties the copy to nd.
	 */
	public IFailure duplicate();
	public IFailure clone(IMesNode nd);
		
	public void setImpact(double impact);
	public int getImpactInt();
	public void setImpactInt(int impact);
	public void setFrom(int nFrom);
	public void setTo(int nTo);
	
	/**
	 * Splits this failure at date and returns the resulting failure.
	 */
	public IFailure split(int date);
	/**
	 * Obtiene el IMesNode al que se han clonado las fallas.
	 * @return IMesNode al que se propagaron sus fallas
	 */
	public IMesNode getNodeClon();
	
	public void print(String sTab);
	public String toPrint(String sTab);
	/**
	 * Multiplies the failures by fX.
	 */
	public void scaleFailures(double fX);
	public Date getFromAsDate();
	public Date getToAsDate();
	public List<? extends IFailure> getElements();
	public void addElement(IFailure fail);
	public void addElements(List<? extends IFailure> fails);
	public void print(PrintStream s);


	/**
	 * Ajusta el impacto dada una distribucion x a 100%
	 * (Por si se usa despues of propagar)
	 * @param x Valor de ajuste
	 * @param minCut corte minimo de impacto a partir del cual no se pondera
	 */
	public void reduceImpact(double x, double minCut);

}
