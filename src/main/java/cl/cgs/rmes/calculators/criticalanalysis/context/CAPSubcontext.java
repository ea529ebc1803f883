package cl.cgs.rmes.calculators.criticalanalysis.context;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.RmesColorManager;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.NumberFormat;
import java.util.List;

/**
 * One view of the critical analysis (consequence, criticality or risk) over the shared
 * {@link CAPContext}. Each view places every subsystem at a point (x, y) of its plot with a third
 * value z, and supplies the titles, converters and formats the plot, tables and options dialog
 * use.
 */
public interface CAPSubcontext {

    CAPContext getParent();

    Chain getChain();

    Configuration getConfiguration();

    CAPOptions getOptions();

    /**
     * A list of subsystems kept beside the single selected subsystem. The two are set
     * independently.
     */
    List<Subsystem> getSelectedSubsystems();

    void setSelectedSubsystems(List<Subsystem> selectedSubsystems);

    Subsystem getSelectedSubsystem();

    void setSelectedSubsystem(Subsystem selectedSubsystem);

    CAPPlotItemLabelOption getItemLabelOption();

    void setItemLabelOption(CAPPlotItemLabelOption option);

    RmesColorManager getColorManager();

    /**
     * False until the view's values have been calculated; the x, y and z getters need them.
     */
    boolean isDataLoaded();

    /**
     * Callers should check isDataLoaded first. CAPContextRisk returns 0 for all three values
     * before data is loaded.
     */
    double getX(Subsystem ss);

    double getY(Subsystem ss);

    double getZ(Subsystem ss);

    /**
     * Each axis converter is one of the percent or decimal converters declared below.
     */
    IConverter getXConverter();

    IConverter getYConverter();

    IConverter getZConverter();

    /**
     * Converter for percentages.
     */
    DoubleRmesConverter getPerConverter();

    /**
     * Converter for plain decimal numbers.
     */
    DoubleRmesConverter getDblConverter();

    String getXTitle();

    String getYTitle();

    String getZTitle();

    String getPlotTitle();

    /**
     * There are formats only for X and Y; Z has none.
     */
    NumberFormat getXDecimalFormat();

    NumberFormat getYDecimalFormat();
}
