/*
 * Holds simulation settings and per-leaf equipment settings, persists them through the ODB element
 * API, and drives the repeated stochastic simulation. The tree constructor creates an
 * OPMConfigEquipo for each leaf node, keyed by nickname. persist and restore write and read the
 * same attribute names, and restore falls back to the current field values for any that are
 * missing. simular reseeds random through initRandom and runs simulations until criterioEnded says
 * to stop, either after a fixed run count or once mean availability converges. It then returns the
 * run nearest the mean.
 */
package cl.cgs.opm.core.elements.config.options;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.estocastico.EstocasticoTask;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.opm.core.elements.systems.data.rules.OPMAction;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystemGenerator;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystemType;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.opm.core.elements.task.OpmIndeterminateTask;
import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;
import cl.cgs.opm.plugin.OPMKeys;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class OPMConfig implements ODBPersistent
{
    private int unidad = Calendar.HOUR_OF_DAY;//Unidad de tiempo por defecto horas
    private boolean mcAllowed = true;
    private boolean doAllowed = true;
    private boolean donpAllowed = true;
    private boolean simulationStockpile = false;
    private boolean useSeed = false;
    private int seedNumber = 0;
    private int iteraciones = 5;
    private boolean convergencia = true;
    private double limite = 0.1;
    /**
     * Keyed by node nickname, and getConfigEquipo looks nodes up by the same key, so leaves
     * sharing a nickname share one entry, the one built for the later leaf in pre-order.
     */
    private Map<String, OPMConfigEquipo> configEquipos;
    private OPMSystemType type = OPMSystemType.Terciario;
    /**
     * Null until initRandom runs.
     */
    private Random random;
    /**
     * Null after the tree constructor; only restore or setResources fills it.
     */
    private List<OPMResource> resources;

    public OPMConfig(OPMSystem root)
    {
	configEquipos = new HashMap<>();
	root.preOrden(new IOPMVisitor()
	{
	    @Override
	    public void visit(OPMSystem node)
	    {
		if (node.isLeaf())
		{
		    configEquipos.put(node.getNickname(), new OPMConfigEquipo(
			    node));
		}
	    }
	});
    }

    public int getUnidad()
    {
	return unidad;
    }

    /**
     * Any unit other than HOUR_OF_DAY is reported as days.
     */
    public String getUnidadString()
    {
	return unidad == Calendar.HOUR_OF_DAY ? " " + OPMKeys.HORAS : " " + OPMKeys.Dias;
    }

    public Map<String, OPMConfigEquipo> getConfigEquipos()
    {
	return configEquipos;
    }

    public OPMSystemType getType()
    {
	return type;
    }

    public boolean isDoAllowed()
    {
	return doAllowed;
    }

    public boolean isDonpAllowed()
    {
	return donpAllowed;
    }

    public boolean isMcAllowed()
    {
	return mcAllowed;
    }

    public boolean isSimulationStockpile()
    {
	return simulationStockpile;
    }

    public void setDoAllowed(boolean doAllowed)
    {
	this.doAllowed = doAllowed;
    }

    public void setDonpAllowed(boolean donpAllowed)
    {
	this.donpAllowed = donpAllowed;
    }

    public void setMcAllowed(boolean mcAllowed)
    {
	this.mcAllowed = mcAllowed;
    }

    public void setUnidad(int unidad)
    {
	this.unidad = unidad;
    }

    public void setType(OPMSystemType type)
    {
	this.type = type;
    }

    public void setSimulationStockpile(boolean simulationStockpile)
    {
	this.simulationStockpile = simulationStockpile;
    }

    public void setConfigEquipos(Map<String, OPMConfigEquipo> configEquipos)
    {
	this.configEquipos = configEquipos;
    }

    public int getSeedNumber()
    {
	return seedNumber;
    }

    public boolean isUseSeed()
    {
	return useSeed;
    }

    public void setSeedNumber(int seedNumber)
    {
	this.seedNumber = seedNumber;
    }

    public void setUseSeed(boolean useSeed)
    {
	this.useSeed = useSeed;
    }

    public boolean isConvergencia()
    {
	return convergencia;
    }

    public double getLimite()
    {
	return limite;
    }

    public void setConvergencia(boolean convergencia)
    {
	this.convergencia = convergencia;
    }

    public void setLimite(double limite)
    {
	this.limite = limite;
    }

    /**
     * Leaves configEquipos and resources null until restore or the setters fill them.
     */
    @Deprecated
    public OPMConfig()
    {
    }

    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException
    {
	ODBElement e = odbc.createElement(this.getDescriptorName());
	e.addRefValueMap("configEquipos", configEquipos, odbc);
	e.setAttribute("unidadTiempo", this.unidad);
	e.setAttribute("mcAllowed", mcAllowed);
	e.setAttribute("doAllowed", doAllowed);
	e.setAttribute("donpAllowed", donpAllowed);
	e.setAttribute("simulationStockpile", simulationStockpile);
	e.setAttribute("systemType", type.name());
	e.setAttribute("useSeed", useSeed);
	e.setAttribute("seedNumber", seedNumber);
	e.setAttribute("convergencia", convergencia);
	e.setAttribute("limite", limite);
	e.setAttribute("iteraciones", iteraciones);
	e.addReferencesGroup("resources", "resource", resources, odbc);
	return e;
    }

    @Override
    public String getDescriptorName()
    {
	return "OPMConfig";
    }

    @Override
    public void restore(ODBElement e, ODBContext odbc) throws ODBException
    {
	// The defaults passed here are the current field values, so on a fresh instance any attribute
	// missing from the stored element keeps its field initializer value.
	this.configEquipos = e.getRefValueMap("configEquipos", new HashMap<String, OPMConfigEquipo>(), String.class, odbc);
	this.unidad = e.getAttributeAsInt("unidadTiempo", unidad);
	this.mcAllowed = e.getAttributeAsBoolean("mcAllowed", mcAllowed);
	this.doAllowed = e.getAttributeAsBoolean("doAllowed", doAllowed);
	this.donpAllowed = e.getAttributeAsBoolean("donpAllowed", donpAllowed);
	this.simulationStockpile = e.getAttributeAsBoolean("simulationStockpile", simulationStockpile);
	this.seedNumber = e.getAttributeAsInt("seedNumber", seedNumber);
	this.iteraciones = e.getAttributeAsInt("iteraciones", iteraciones);
	this.useSeed = e.getAttributeAsBoolean("useSeed", useSeed);
	this.limite = e.getAttributeAsDouble("limite", limite);
	this.convergencia = e.getAttributeAsBoolean("convergencia", convergencia);

	String typeStr = e.getAttribute("systemType", type.name());
	// valueOf throws IllegalArgumentException when the stored name matches no OPMSystemType
	// constant.
	this.type = OPMSystemType.valueOf(typeStr);

	this.resources = new ArrayList<>();
	e.getReferencesGroup("resources", this.resources, odbc);
    }

    public OPMConfigEquipo getConfigEquipo(OPMSystem node)
    {
	return configEquipos.get(node.getNickname());
    }

    public int getIteraciones()
    {
	return iteraciones;
    }

    public OPMIndicator simular(OpmIndeterminateTask opmTask, OPMSystem root, OPMIndicator indicator, OPMAction action)
    {
	// With useSeed set, every call restarts the generator from seedNumber.
	initRandom();
	double disp = 0D;
	List<OPMIndicator> indicadores = new ArrayList<>();
	while (!criterioEnded(indicadores))
	{
	    opmTask.setPartialMessage(getIterationMessage(indicadores));
	    // Each run simulates on its own tree from OPMSystemGenerator.clone(root), and the
	    // indicator compares that tree with root.
	    OPMSystem full = OPMSystemGenerator.clone(root);
	    EstocasticoTask task = new EstocasticoTask(full, opmTask);
	    task.run();
	    // When a reference indicator is given, its actions and the extra action are passed on;
	    // otherwise the two-argument indicator is built.
	    OPMIndicator ind = indicator != null ? new OPMIndicator(full, root, indicator.getActions(), action) : new OPMIndicator(full, root);
	    // disp sums availability as a fraction over all runs and is divided by the run count
	    // below.
	    disp = ind.getDisponibilidad() + disp;
	    indicadores.add(ind);
	}

	// pick the run whose availability is closest to the average
	OPMIndicator mejor = indicadores.get(0);
	double mejorDif = Double.MAX_VALUE;
	disp = disp / indicadores.size();
	for (OPMIndicator ind : indicadores)
	{
	    double dif = Math.abs(disp - ind.getDisponibilidad());
	    // The strict comparison keeps the earliest run on ties. Example: availabilities 0.90, 0.92
	    // and 0.97 give a mean of 0.93 and distances of 0.03, 0.01 and 0.04, so the 0.92 run is
	    // returned.
	    if (dif < mejorDif)
	    {
		mejor = ind;
		mejorDif = dif;
	    }
	}
	return mejor;
    }

    private String getIterationMessage(List<OPMIndicator> indicadores)
    {
	if (isConvergencia())
	{
	    // The limit is shown with a percent sign because criterioEnded compares it against
	    // availability in percentage points.
	    return "iteracion: " + (indicadores.size() + 1) + " - limite de convergencia: " + getLimite() + "%";
	}
	else
	{
	    return "Iteracion: " + (indicadores.size() + 1) + "/" + OpmDataController.getConfiguration().getIteraciones();
	}
    }

    private boolean criterioEnded(List<OPMIndicator> indicadores)
    {
	if (isConvergencia())
	{
	    // Convergence needs at least two runs so that two means can be compared.
	    if (indicadores.size() < 2)
	    {
		return false;
	    }
	    else
	    {
		// stop once adding the last run moves the mean availability (in %) less than the limit
		double promAnterior = 0;
		double promTotal = 0;
		for (int i = 0; i < indicadores.size() - 1; i++)
		{
		    promAnterior += indicadores.get(i).getDisponibilidad() * 100d;
		}
		double ultimo = indicadores.get(indicadores.size() - 1).getDisponibilidad() * 100d;

		// Example: availabilities 0.90 then 0.92 give promAnterior 90 and ultimo 92, so promTotal
		// is 91 and the change is 1, which is not below the default limit of 0.1, so another run
		// follows.
		promTotal = (promAnterior + ultimo) / (double) indicadores.size();
		promAnterior = promAnterior / (double) (indicadores.size() - 1);
		return Math.abs(promTotal - promAnterior) < getLimite();
	    }
	}
	else
	{
	    // Fixed mode stops once iteraciones runs exist, which is five with the default.
	    return indicadores.size() >= getIteraciones();
	}
    }

    public void setIteraciones(int iteraciones)
    {
	this.iteraciones = iteraciones;
    }

    public void initRandom()
    {
	random = this.useSeed ? new Random(this.seedNumber) : new Random();
    }

    public Random getRandom()
    {
	return random;
    }

    public List<OPMResource> getResources()
    {
	return resources;
    }

    public void setResources(List<OPMResource> resources)
    {
	this.resources = resources;
    }
}
