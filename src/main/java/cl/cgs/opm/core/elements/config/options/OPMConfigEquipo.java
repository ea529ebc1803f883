/*
 * Holds the settings for one equipment node. For each of two tuple kinds, MC and Donp, it keeps a
 * selected time-between-failures distribution and a selected time-to-repair distribution, each
 * with a list of candidate distributions, plus a cost source, a manual cost and a SAP cost.
 * Instances are built from an OPMSystem, which seeds each list with its selected distribution, or
 * from explicit values, and are saved and reloaded through the ODB persistence interface under
 * fixed names. Every accessor that takes a TupleType uses the MC fields when isMc is true,
 * otherwise the Donp fields when isDonp is true, and returns null or does nothing for any other
 * type.
 */
package cl.cgs.opm.core.elements.config.options;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.continuous.Normal;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabla que permite almacenar las configuraciones para cada uno de los equipos
 *
 */
public class OPMConfigEquipo implements ODBPersistent {

    /**
     * Dist para tbf MC
     */
    private IContinuousDistribution distTbf;
    /**
     * Lista de distribuciones para tbf MC
     */
    private List<IContinuousDistribution> distributionsTbf;
    /**
     * Dist para ttr MC
     */
    private IContinuousDistribution distTtr;
    /**
     * Lista de distribuciones para ttr MC
     */
    private List<IContinuousDistribution> distributionsTtr;
    /**
     * Dist para tbf Donp
     */
    private IContinuousDistribution distTbfDonp;
    /**
     * Lista de distribuciones para tbf donp
     */
    private List<IContinuousDistribution> distributionsTbfDonp;
    /**
     * Dist para ttr Donp
     */
    private IContinuousDistribution distTtrDonp;
    /**
     * Lista de distribuciones para ttr donp
     */
    private List<IContinuousDistribution> distributionsTtrDonp;
    /**
     * Fuente de Costos
     */
    private OPMSource fuenteCostos = OPMSource.Repository;
    /**
     * Costo Manual
     */
    private double costoManual = 0;
    /**
     * Costo Sap
     */
    private double costoSap = 0;
    /**
     * Nombre del nodo
     */
    private String nick;

    /**
     * Derives the four starting distributions from the node's statistics; the seconds-based values
     * are divided by 3600 to get hours.
     */
    public OPMConfigEquipo(OPMSystem system) {

        nick = system.getNickname();
        // The MC failure distribution is taken as is from the original system's imported data
        // instead of being built here.
        distTbf = system.getOriginalSystem().getImportedData().getDistribution();
        // The standard deviation is the seconds value in hours, capped at the mean; with a mean of
        // 1.5 and a deviation of 7200 s (2.0 h), the deviation used is 1.5.
        distTtr = new Normal(system.getMttrMC(), Math.min(system.getSdMttrMCSecs() / 3600.0, system.getMttrMC()));
        // Mean and deviation are both converted to hours and the deviation is capped at the mean;
        // with 36000 s and 54000 s this gives Normal(10, 10).
        distTbfDonp = new Normal(system.getMtbfDonpSecs() / 3600.0, Math.min(system.getMtbfDonpSecs() / 3600.0, system.getSdMtbfDonpSecs() / 3600.0));
        distTtrDonp = new Normal(system.getMttrDonpSecs() / 3600.0, Math.min(system.getMttrDonpSecs() / 3600.0, system.getSdMttrDonpSecs() / 3600.0));

        // Each list starts with exactly its selected distribution, so the selection is also the
        // list's first entry until AddAndSelectDistribution appends more.
        distributionsTbfDonp = new ArrayList<>();
        distributionsTbfDonp.add(distTbfDonp);
        distributionsTtrDonp = new ArrayList<>();
        distributionsTtrDonp.add(distTtrDonp);
        distributionsTbf = new ArrayList<>();
        distributionsTbf.add(distTbf);
        distributionsTtr = new ArrayList<>();
        distributionsTtr.add(distTtr);
    }

    /**
     *
     * @param distTbf dist tbf MC
     * @param fuenteCostos fuente de donde saca el costo
     * @param costoManual costo manual ingresado
     * @param nick nombre del nodo
     * @param distributions distribuciones para el tbf
     */
    public OPMConfigEquipo(IContinuousDistribution distTbf, OPMSource fuenteCostos, double costoManual, String nick, List<IContinuousDistribution> distributions, IContinuousDistribution distTtr, List<IContinuousDistribution> distributionsTtr, IContinuousDistribution distTbfDonp, List<IContinuousDistribution> distributionsDonp, IContinuousDistribution distTtrDonp, List<IContinuousDistribution> distributionsTtrDonp) {
        // The lists are stored as given, so this object and the caller share them; costoSap is not
        // a parameter and keeps its initial 0.
        this.nick = nick;
        this.fuenteCostos = fuenteCostos;
        this.costoManual = costoManual;
        this.distTbf = distTbf;
        // The parameter named distributions is the MC failure list and distributionsDonp is the
        // Donp failure list.
        this.distributionsTbf = distributions;
        this.distributionsTtr = distributionsTtr;
        this.distTtr = distTtr;
        this.distTbfDonp = distTbfDonp;
        this.distributionsTbfDonp = distributionsDonp;
        this.distributionsTtrDonp = distributionsTtrDonp;
        this.distTtrDonp = distTtrDonp;
    }

    /**
     * Leaves all distributions, lists and nick null, with the cost source Repository and both
     * costs 0; restore is what fills them.
     */
    @Deprecated
    public OPMConfigEquipo() {
    }

    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException {
        // The keys written here must match the ones restore reads, or saved data will not load
        // back.
        ODBElement e = odbc.createElement(this.getDescriptorName());
        e.setReference("distTbf", distTbf, odbc);
        // Each list is written as a named group whose entries carry the per-item tag given as the
        // second argument.
        e.addReferencesGroup("distributionsTbf", "aDistTbf", distributionsTbf, odbc);
        e.setReference("distTtr", distTtr, odbc);
        e.addReferencesGroup("distributionsTtr", "aDistTtr", distributionsTtr, odbc);
        e.setReference("distTbfDonp", distTbfDonp, odbc);
        e.addReferencesGroup("distributionsTbfDonp", "aDistTbfDonp", distributionsTbfDonp, odbc);
        e.setReference("distTtrDonp", distTtrDonp, odbc);
        e.addReferencesGroup("distributionsTtrDonp", "aDistTtrDonp", distributionsTtrDonp, odbc);

        // The cost source is stored by enum constant name and read back with valueOf, so renaming
        // a constant makes previously saved data fail to load.
        e.setAttribute("fuenteCostos", fuenteCostos.name());
        e.setAttribute("nick", nick);
        e.setAttribute("costoManual", costoManual);
        e.setAttribute("costoSap", costoSap);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "OPMConfigEquipo";
    }

    @Override
    public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {

        // Each list is rebuilt as a new ArrayList filled from its stored group, and the selected
        // distribution is read as a separate reference.
        distributionsTbf = new ArrayList<>();
        odbe.getReferencesGroup("distributionsTbf", distributionsTbf, odbc);
        distTbf = (IContinuousDistribution) odbe.getReference("distTbf", odbc);

        distributionsTtr = new ArrayList<>();
        odbe.getReferencesGroup("distributionsTtr", distributionsTtr, odbc);
        distTtr = (IContinuousDistribution) odbe.getReference("distTtr", odbc);

        distributionsTbfDonp = new ArrayList<>();
        odbe.getReferencesGroup("distributionsTbfDonp", distributionsTbfDonp, odbc);
        distTbfDonp = (IContinuousDistribution) odbe.getReference("distTbfDonp", odbc);

        distributionsTtrDonp = new ArrayList<>();
        odbe.getReferencesGroup("distributionsTtrDonp", distributionsTtrDonp, odbc);
        distTtrDonp = (IContinuousDistribution) odbe.getReference("distTtrDonp", odbc);

        nick = odbe.getAttribute("nick", nick);
        // valueOf throws IllegalArgumentException if the stored name matches no OPMSource
        // constant.
        fuenteCostos = OPMSource.valueOf(odbe.getAttribute("fuenteCostos", fuenteCostos.name()));
        costoManual = odbe.getAttributeAsDouble("costoManual", costoManual);
        costoSap = odbe.getAttributeAsDouble("costoSap", costoSap);
    }

    /**
     * Dist almacenada en 0
     */
    public IContinuousDistribution getDist(TupleType tt) {
        // MC is tested first, so a type that reports both isMc and isDonp resolves to the MC
        // failure distribution.
        if (tt.isMc()) {
            return this.distTbf;
        }
        if (tt.isDonp()) {
            return this.distTbfDonp;
        }

        return null;
    }

    public double getCostoManual() {
        return costoManual;
    }

    public OPMSource getFuenteCostos() {
        return fuenteCostos;
    }

    public String getNick() {
        return nick;
    }

    /**
     * Actualiza valor del costo
     */
    public void setCostoManual(double costoManual) {
        this.costoManual = costoManual;
    }

    /**
     * Actualiza dist tbf
     */
    public void setDist(IContinuousDistribution dist, TupleType tt) {
        // Types that are neither MC nor Donp leave both failure distributions unchanged.
        if (tt.isMc()) {
            this.distTbf = dist;
        } else {
            if (tt.isDonp()) {
                this.distTbfDonp = dist;
            }

        }

    }

    /**
     * Actualiza fuente de donde se saca el costo
     */
    public void setFuenteCostos(OPMSource fuenteCostos) {
        this.fuenteCostos = fuenteCostos;
    }

    /**
     * Obtiene lista de distribuciones
     */
    public List<IContinuousDistribution> getDistributions(TupleType tt) {
        // Returns the stored list itself, so changes the caller makes to it become part of what
        // persist writes.
        if (tt.isMc()) {
            return distributionsTbf;
        }
        if (tt.isDonp()) {
            return distributionsTbfDonp;
        }
        return null;
    }

    /**
     * @return the distTtr
     */
    public IContinuousDistribution getDistTtr(TupleType tt) {
        // Same selection order as getDist, but for the repair distribution; null for types that
        // are neither MC nor Donp.
        if (tt.isMc()) {
            return distTtr;
        }
        if (tt.isDonp()) {
            return distTtrDonp;
        }
        return null;
    }

    /**
     * @return the distributionsTtr
     */
    public List<IContinuousDistribution> getDistributionsTtr(TupleType tt) {
        // Returns the live repair list for the type, not a copy.
        if (tt.isMc()) {
            return distributionsTtr;
        }
        if (tt.isDonp()) {
            return distributionsTtrDonp;
        }
        return null;
    }

    /**
     * @param distTtr the distTtr to set
     */
    public void setDistTtr(IContinuousDistribution distTtr, TupleType tt) {
        // Only the MC or the Donp repair selection changes; other types are ignored.
        if (tt.isMc()) {
            this.distTtr = distTtr;
        } else if (tt.isDonp()) {
            this.distTtrDonp = distTtr;
        }
    }

    /**
     * Agrega una distribución a la lista y la selecciona
     */
    public void AddAndSelectDistribution(IContinuousDistribution newDist, int option, TupleType tt) {
        // An option of 0 targets the failure distribution and any other value the repair one; for
        // example, option 1 with an MC type sets distTtr and appends the same object to
        // distributionsTtr. Nothing checks for duplicates, so adding the same distribution twice
        // lists it twice.
        if (tt.isMc()) {
            if (option == 0) {
                this.distTbf = newDist;
                distributionsTbf.add(newDist);
            } else {
                this.distTtr = newDist;
                distributionsTtr.add(newDist);

            }
        } else if (tt.isDonp()) {
            if (option == 0) {
                this.distTbfDonp = newDist;
                distributionsTbfDonp.add(newDist);
            } else {
                this.distTtrDonp = newDist;
                distributionsTtrDonp.add(newDist);
            }

        }
    }

    /**
     * costoSap is set only through its setter or by restore, since neither constructor assigns it.
     */
    public double getCostoSap() {
        return costoSap;
    }

    public void setCostoSap(double costoSap) {
        this.costoSap = costoSap;
    }

}
