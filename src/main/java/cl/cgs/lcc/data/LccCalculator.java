package cl.cgs.lcc.data;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;

public class LccCalculator
{
	private LccContext context;
	private LccEscenario escenario;
	
	public LccCalculator(LccEscenario escenario, LccContext context)
	{
		this.escenario = escenario;
		this.context = context;
	}
	
	
	
	/**
	 * Order matters: OPEX depends on BE, PE and DA, EBT depends on OPEX, and K depends on OPEX.
	 * The results are stored on the scenario as a new calculated-data object.
	 */
	public void calculate()
	{
		double V = calculateV();
		double BE = calculateBE();
		double DA = calculateDA();
		double PE = calculatePE();
		
		// Example: BE 1000, PE 300, DA 200 gives OPEX 1500.
		double OPEX = BE + PE + DA;
		
		// DA is already part of OPEX, so it is not subtracted again. Example: V 2000 with the
		// values above gives EBT 500.
		double EBT = V - OPEX;
		
		double K = calculateK(OPEX);
		
		double RONA = calculateRONA(EBT, K);
		
		double EVA = (RONA - escenario.getValueWacc()) * K;
		
		double NPV = calculateNPV(EBT);
		
		//guarda los cáculos en el escenario
		LccEscenarioCalculatedData dataCalculated = new LccEscenarioCalculatedData();
		dataCalculated.setOpex(OPEX);
		dataCalculated.setEbt(EBT);
		dataCalculated.setRona(RONA);
		dataCalculated.setEva(EVA);
		dataCalculated.setNpv(NPV);
		
		escenario.setDataCalculated(dataCalculated);
	}
	
	
	
	/**
	 * Discounts the same after-tax EBT over each period 1..n. A fractional n is cut off by the int
	 * loop, and n <= 0 returns 0.
	 */
	public double calculateNPV(double ebt)
	{
		double n = escenario.getValueNumPeriodos();
		double t = escenario.getValueTasaImpuestos();
		double wacc = escenario.getValueWacc();


		double NPV = 0.0;

		for(int i=1; i<=n; i++)
		{
			// Example: ebt 100, t 0.3, wacc 0.1, n 2 gives 70/1.1 + 70/1.21, about 121.49.
			NPV += (ebt*(1 - t)) / Math.pow(1+wacc, i);
		}
		return NPV;
	}
	
	
	/**
	 * Capital type 1 uses a fixed working capital. Any other value treats the second value as a
	 * fraction of opex. Each subsystem's own fixed assets win over the propagated sum when
	 * positive.
	 */
	public double calculateK(double opex)
	{
		double WC = 0.0; 	//working capital
		if(escenario.getCapitalTrabajoType()==1)
			WC = escenario.getValueCapitalTrabajo1();
		else
			WC = escenario.getValueCapitalTrabajo2()*opex;
			
			
		double FA = 0.0;	//Fixed Assets
		for(Subsystem ss : escenario.getDataSubsystems().keySet())
		{
			LccDataSubsystem dataSs = escenario.getDataSubsystems().get(ss);
			
			double FAi = dataSs.getValorActivoFijo() > 0.0 ? dataSs.getValorActivoFijo() : dataSs.getValorActivoFijoPropagated();
			FA += FAi;
		}
		
		return WC + FA;
	}
	
	/**
	 * A k of zero yields Infinity or NaN, not an exception, because this is double division.
	 */
	public double calculateRONA(double ebt, double k)
	{
		double t = escenario.getValueTasaImpuestos();
		return (ebt*(1 - t)) / k;
	}
	

	/**
	 * Only Equipment subsystems count. Each adds its fixed opex plus unit cost × capacity × annual
	 * hours × utilization.
	 */
	public double calculatePE()
	{
		double PE = 0.0;

		for(Subsystem ss : escenario.getDataSubsystems().keySet() )
		{
			LccDataSubsystem dataSs = escenario.getDataSubsystems().get(ss);


			if(ss instanceof Equipment)
			{
				Equipment eq = (Equipment)ss;
				double PEf = eq.getUserOpexFixed();					    //operating expenditure fixed
				double REi = eq.getUserOpexVariable();					//costo variable unitario
				double Vi = eq.getUserCapacidadProductiva();			//capacidad productiva
				double AOi = eq.getUserOperationTime();					//tiempo operación anual [h/año]
				double Ui = dataSs.getDataCostoProdVariable().getUtilizacion(); //utilización [%]

				double PEi = REi*Vi*AOi*Ui;				//costo variable
				PE = PE + PEf + PEi;	//costo de producción del equipo

			}
		}

		return PE;
	}
	
	/**
	 * Radio selection 1 adds the depreciation entered directly, 2 the cost per period over the
	 * periods, and 3 straight-line depreciation over the periods. Other selections contribute
	 * nothing. With selection 3 a zero useful life gives Infinity or NaN.
	 */
	public double calculateDA()
	{
		double DA = 0.0;

		for(Subsystem ss : escenario.getDataSubsystems().keySet() )
		{
			LccDataSubsystem dataSs = escenario.getDataSubsystems().get(ss);

			double n = escenario.getValueNumPeriodos();	   //número de periodos [años]
			double FAi = dataSs.getValorActivoFijo() > 0.0 ? dataSs.getValorActivoFijo() : dataSs.getValorActivoFijoPropagated();  //costos propagados activo fijo
			double VRi =  dataSs.getDataDepreciacion().getValorResidual();  //valor residual
			double NVUi = dataSs.getDataDepreciacion().getVidaUtil(); 	   	//número de años de vida útil
			double  Bi = 0.0;
			int radio = dataSs.getDataDepreciacion().getRadioSlection();
			// Example: FA 1000, residual 200, life 8 gives 100 per period, and over 5 periods DA
			// adds 500.
			if(radio == 1)
				DA += dataSs.getDataDepreciacion().getDepreciacion();	//depreciación ingresada
			else
				Bi = radio == 2 ? dataSs.getDataDepreciacion().getCostoDepreciacionPorPeriodo() : radio == 3 ? (FAi - VRi) / NVUi : 0.0;

			DA += n*Bi;
		}

		return DA;
	}
	
	
	
	public double calculateBE()
	{
		double BE = 0.0;	//Bases of expenditure
		
		for(Subsystem ss : escenario.getDataSubsystems().keySet())
		{
			LccDataSubsystem dataSs = escenario.getDataSubsystems().get(ss);
			
			double costoInsumos = dataSs.getCostoInsumos() > 0.0 ? dataSs.getCostoInsumos() : dataSs.getCostoInsumosPropagated();
			
			BE += costoInsumos;
		}
		
		
		return BE;
	}
	
	
	/**
	 * Billing types 1 to 3 are handled. Any other type yields 0 revenue.
	 */
	public double calculateV()
	{
		double p = 0.0;
		
		switch (escenario.getFacturationType()) 
    	{ 
    		//facturación global
	    	case 1:
	    	return escenario.getValueFacturacion1();
	    		
	    	//precio unitario u$/u
	    	case 2:
	    		//Precio*cantidad producido
	    	return (escenario.getValuePrecioFacturacion2() * escenario.getValueProduccion());
	    		
	    	//precio unitario (venta energía) u$/[u∙h]
	    	case 3: 
	    		p = escenario.getValuePrecioFacturacion3();
	    		
	    		double q = escenario.getValueUtilizacion()*escenario.getValueCapacidadNominal();
	    		
	    	return p*q;
    	}
		
		return 0.0;
	}
	
}
