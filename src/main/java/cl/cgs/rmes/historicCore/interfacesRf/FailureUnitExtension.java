/*
 * Pairs a unit failure with the composite failure that contains it. Timing data (dates, seconds,
 * hours, from and to) comes from the composite, while impact and type come from the unit. Failure
 * mode and origin node are available only when the unit is an RmesFailureUnit; otherwise they are
 * an empty string and null.
 */
package cl.cgs.rmes.historicCore.interfacesRf;

import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;

import java.util.Date;

/**
 * 
 * Representa a failure que sirve de unidad para calcular el tiempo equivalente, en un instante de tiempo
 * 
 */
public class FailureUnitExtension
{

	private IFailure composite;
	private IFailure unit;

	public FailureUnitExtension(IFailure unit, IFailure composite)
	{
		this.unit = unit;
		this.composite = composite;
	}

	public Date getToAsDate()
	{
		return composite.getToAsDate();
	}

	public Date getFromAsDate()
	{
		return composite.getFromAsDate();
	}

	public double getDurInHours()
	{
		return composite.getDurInHours();
	}

	public int getDurInSecs()
	{
		return composite.getDurInSecs();
	}

	public int getTo()
	{
		return composite.getTo();
	}

	public int getFrom()
	{
		return composite.getFrom();
	}

	public double getImpact()
	{
		return unit.getImpact();
	}

	public FailureType getType()
	{
		return unit.getType();
	}

	public String getFailureMode()
	{
		// Any other IFailure implementation has no failure mode, so an empty string is returned.
		if (unit instanceof RmesFailureUnit)
			return ((RmesFailureUnit) unit).getFailureMode();

		return "";
	}
        
        public IMesNode getOrigin()
        {
            if (unit instanceof RmesFailureUnit) {
                return ((RmesFailureUnit) unit).getNode();
            }
            return null;
        }
}
