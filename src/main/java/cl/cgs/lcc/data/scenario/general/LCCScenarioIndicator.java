package cl.cgs.lcc.data.scenario.general;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.scenario.general.modifications.LCCModificationTypes;
import cl.cgs.lcc.data.scenario.simulated.LCCSimulatedScenario;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Financial indicators are all derived live from parameters; only the name and modification list
 * are held as state.
 */
public abstract class LCCScenarioIndicator {
	private String name = Keys.get("Sin_nombre");
	protected ArrayList<LCCModificationTypes> modifications = new ArrayList<>();;
	private double inversion;
	private LCCParameters parameters;
	
	public LCCParameters getParameters() {
		return parameters;
	}

	public LCCScenarioIndicator(LCCParameters parameters) {
		this.parameters = parameters;
		creationDate =  Calendar.getInstance().getTime();
	}
	
	public String getModifications() {
		return  modifications.toString();
	}

	public String getName() {
		return name;
	}

	public double getEBT() {
		// Plant depreciation is taken out of operating cost before subtracting it from income.
		return getIngreso() - (getOpex() - parameters.getCostoDepreciacionPlanta());
	}

	public double getRONA() {
		double K = getCapital();
		// Returns 0 when capital is 0 instead of dividing by zero.
		return (K != 0) ? (getEBT()*(1-(parameters.getTax()/100.0)))/K : 0;
	}

	public double getEVA() {
		return (getRONA() - parameters.getWacc())*getCapital();
	}

	public double getNPV() {
		double npv = 0;
		// The yearly value is discounted by WACC for each period, period 0 undiscounted; with
		// value 100, WACC 0.1 and 2 periods, NPV is 100 + 100/1.1, about 190.9.
		double value = getEBT()*(1-(parameters.getTax()/100.0));
		for (int i = 0; i < parameters.getPeriodos(); i++) {
			npv +=  value/Math.pow((1+parameters.getWacc()), i);
		}
		return npv;
	}

	public double getIRR(LCCScenarioIndicator indicator) {
		// Y is the negated constant term of the polynomial solved in calculateTIR; the other scenario's
		// EBT is subtracted.
		double Y = getCapex() / ((getEBT() - indicator.getEBT()) * (1-( getParameters().getTax()/100.0)));
		return calculateTIR(Y, parameters.getPeriodos());
	}

	public double getIngreso() {
		return parameters.getSelectedFacturacion().getFacturacionAnual();
	}
	
	public double getUtilizacion() {
		return parameters.getFacturacionProduccion().getUtilizacion()/100.0;
	}

	public double getInversion() {
		return inversion;
	}


	public double getCapex() {
		return parameters.getCostoValorActivoFijoPlanta() + getCapital();
	}
	
	public double getOpex() {
		return parameters.getCostoOperacional();
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public double getCapital() {
		return parameters.getSelectedCapital().getCapitalDeTrabajo(getOpex()) + parameters.getCostoValorActivoFijoPlanta();
	}

	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Set once in the constructor from the current time.
	 */
	private final Date creationDate; 
	

	public ArrayList<LCCModificationTypes> getModificationsList() {
		return modifications;
	}

	@Override
	public String toString() {
		return  getName();
	}

	public boolean isSimulado() {
		return this instanceof LCCSimulatedScenario; 
	}
	
	//SOLVER
	private double calculateTIR(double Y, int n) {
        // Coeficientes del polinomio -Y + y + y^2 + ... + y^n = 0
        double[] polinomio = new double[n + 1];
        // With n periods, the polynomial is -Y + y + ... + y^n; the root y gives TIR = 1/y - 1.
        polinomio[0] = -Y;
        for (int i = 1; i < n + 1; i++) {
            polinomio[i] = 1;
        }

        // Llamada al método de la secante para encontrar la raíz (y)
        double raiz = metodoSecante(polinomio);

        // Cálculo de la TIR a partir de y
        return (1 / raiz) - 1;
    }
   
	private double metodoSecante(double[] polinomio) {
        double x0 = 0.0; // Valor inicial
        double x1 = 0.00001; // Valor inicial
        double error = 1e-10; // Error permitido

        while (true) {
            // Secant step between the last two estimates; a zero denominator gives NaN or
            // infinity, which stops the loop once it turns into NaN.
            double x2 = x1 - (f(polinomio, x1) * (x0 - x1)) / (f(polinomio, x0) - f(polinomio, x1));
            // Stops when two estimates are within 1e-10, or when a diverging sequence reaches
            // NaN.
            if (Double.isNaN(x2) || Math.abs(x2 - x1) < error) {
                return x2;
            }
            x0 = x1;
            x1 = x2;
        }
    }
	    
    private double f(double[] polinomio, double x) {
        int grado = polinomio.length;
        double potencia = 1;
        double evaluacion = 0;

        // Coefficients are in ascending power, so index i is multiplied by x^i.
        for (int i = 0; i < grado; i++) {
            evaluacion += polinomio[i] * potencia;
            potencia *= x;
        }

        return evaluacion;
    }

}
