/*
 * Models one effectiveness report as an ordered list of elements (KPIs, types and variables), a
 * pool of elements not placed in that list, a code-to-type lookup, the KPI drawn first, and
 * per-subsystem data. The constructor fills the pool with the MC type followed by every non-MC
 * failure type. Configuration code then moves chosen types from tempElements into reportElements.
 * validate checks the finished layout, and duplicate makes a deep copy that keeps shared elements
 * shared. persist and restore write and read all state through an ODB element using matching
 * names.
 */
package cl.cgs.rmes.calculators.oee.refactor;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.utilities.Keys;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EffectivenessReport implements EffectivenessPersistent, Cloneable {

    private String name;
    private boolean eliminable;
    /**
     * reportElements is the drawn sequence, and tempElements holds elements that are available but
     * not placed. A type object can sit in typeMap and in one of these lists at the same time, and
     * duplicate relies on matching names to keep that sharing.
     */
    private List<EffectivenessElement> reportElements, tempElements;
    private EffectivenessKpi firstKpi;
    /**
     * Keyed by type code (MC or a FailureType name); values are the same objects that get moved
     * between the two element lists.
     */
    private Map<String, EffectivenessType> typeMap;
    /**
     * Per-subsystem data keyed by subsystem nickname, created on demand by getData.
     */
    private Map<String, EffectivenessReportData> ssToData;
    private boolean orientationVertical = false, decimalFormatPercentual = false;

    /**
     * Leaves every field null apart from the two boolean flags; duplicate and restore use it and
     * fill the fields themselves.
     */
    public EffectivenessReport() {
    }

    public EffectivenessReport(String name) {
        this(name, true);
    }

    public EffectivenessReport(String name, boolean eliminable) {
        this.name = name;
        this.eliminable = eliminable;
        reportElements = new ArrayList<>();
        tempElements = new ArrayList<>();
        typeMap = new HashMap<>();    //MCs first
        EffectivenessType type = new EffectivenessType("MC", Keys.getTypeDesc("MC"));
        tempElements.add(type);
        typeMap.put("MC", type);
        FailureType[] fts = FailureType.values();     //todos los tipos que NO son MC
        // FailureType constants for which isMc is true get no entry of their own; the single MC
        // type created above represents all of them, and the others follow in enum order.
        for (FailureType ft : fts) {
            if (!ft.isMc()) {
                type = new EffectivenessType(ft.name(), Keys.getTypeDesc(ft.name()));
                tempElements.add(type);
                typeMap.put(ft.name(), type);
            }
        }
        ssToData = new HashMap<>();
    }

    public boolean isEliminable() {
        return eliminable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<EffectivenessElement> getReportElements() {
        return reportElements;
    }

    public List<EffectivenessElement> getTempElements() {
        return tempElements;
    }

    /**
     * Throws RuntimeException for an unknown code instead of returning null, so callers never
     * receive null from here.
     */
    public final EffectivenessType getType(String name) {
        EffectivenessType type = typeMap.get(name);
        if (type == null) {
            throw new RuntimeException("tipo no encontrado: " + name);
        }
        return type;
    }

    public final void addKpi(EffectivenessKpi kpi) {
        reportElements.add(kpi);
    }

    public final void addVar(EffectivenessVar var) {
        reportElements.add(var);
    }

    /**
     * Stores the given list itself, so later changes made through that reference show up in the
     * report.
     */
    public void setReportElements(List<EffectivenessElement> kpis) {
        this.reportElements = kpis;
    }

    /**
     * Creates and caches an empty data object on the first call for a nickname; subsystems sharing
     * a nickname share one data object.
     */
    public EffectivenessReportData getData(Subsystem ss) {
        EffectivenessReportData data = ssToData.get(ss.getNickname());
        if (data == null) {
            data = new EffectivenessReportData();
            ssToData.put(ss.getNickname(), data);
        }
        return data;
    }

    public List<String> getKpiNames() {
        List<String> names = new ArrayList<>();
        for (EffectivenessElement element : reportElements) {
            names.add(element.getName());
        }
        return names;
    }

    public EffectivenessKpi getFirstKpi() {
        return firstKpi;
    }

    public void setFirstKpi(EffectivenessKpi firstKpi) {
        this.firstKpi = firstKpi;
    }

    /**
     * Collects elements reporting type 1 and orders them with MC first, then by the ordinal of the
     * MesTupleType constant whose name equals the short name. For example, MC gives -1 and a type
     * at ordinal 3 gives 3, so compare returns -4 and MC sorts ahead. A short name with no
     * matching MesTupleType constant makes valueOf throw IllegalArgumentException.
     */
    public List<EffectivenessType> getSelectedTypes() {
        List<EffectivenessType> selectedTypes = new ArrayList<>();
        for (EffectivenessElement e : reportElements) {
            if (e.getType() == 1) {
                selectedTypes.add((EffectivenessType) e);
            }
        }
        Collections.sort(selectedTypes, new Comparator<EffectivenessType>() {

            @Override
            public int compare(EffectivenessType o1, EffectivenessType o2) {
                int v1 = o1.getShortName().equals("MC") ? -1 : MesTupleType.valueOf(o1.getShortName()).ordinal();
                int v2 = o2.getShortName().equals("MC") ? -1 : MesTupleType.valueOf(o2.getShortName()).ordinal();
                return v1 - v2;
            }
        });
        return selectedTypes;
    }

    /**
     * Element type 2 marks a variable, and each such element is cast to EffectivenessVar.
     */
    public List<EffectivenessVar> getVariables() {
        List<EffectivenessVar> vars = new ArrayList<>();
        for (EffectivenessElement e : reportElements) {
            if (e.getType() == 2) {
                vars.add((EffectivenessVar) e);
            }
        }
        return vars;
    }

    /**
     * Copies each distinct element once, keyed by name, taking them from reportElements, then
     * tempElements, then typeMap. An element referenced from several places therefore maps to a
     * single copy in the result. Two different elements that share a name collapse into the first
     * one found. firstKpi must be set, because its name is looked up unconditionally.
     * Per-subsystem data is copied with the same name-to-copy map.
     */
    public EffectivenessReport duplicate() {
        EffectivenessReport der = new EffectivenessReport();
        der.name = this.name;
        der.eliminable = this.eliminable;
        Map<String, EffectivenessElement> elementMap = new HashMap<>();
        for (EffectivenessElement element : reportElements) {
            if (!elementMap.containsKey(element.getName())) {
                elementMap.put(element.getName(), element.duplicate());
            }
        }
        for (EffectivenessElement element : tempElements) {
            if (!elementMap.containsKey(element.getName())) {
                elementMap.put(element.getName(), element.duplicate());
            }
        }
        for (Map.Entry<String, EffectivenessType> e : typeMap.entrySet()) {
            EffectivenessType element = e.getValue();
            if (!elementMap.containsKey(element.getName())) {
                elementMap.put(element.getName(), element.duplicate());
            }
        }
        der.reportElements = new ArrayList<>();
        der.tempElements = new ArrayList<>();
        der.typeMap = new HashMap<>();
        for (EffectivenessElement element : reportElements) {
            der.reportElements.add(elementMap.get(element.getName()));
        }
        for (EffectivenessElement element : tempElements) {
            der.tempElements.add(elementMap.get(element.getName()));
        }
        der.typeMap = new HashMap<>();
        for (Map.Entry<String, EffectivenessType> e : typeMap.entrySet()) {
            String key = e.getKey();
            EffectivenessType element = e.getValue();
            // Keeps the original codes as keys but points them at the copies, so getType on the
            // copy returns the same objects its lists hold.
            der.typeMap.put(key, (EffectivenessType) elementMap.get(element.getName()));
        }
        der.firstKpi = (EffectivenessKpi) elementMap.get(firstKpi.getName());
        der.ssToData = new HashMap<>();
        for (Map.Entry<String, EffectivenessReportData> e : ssToData.entrySet()) {
            String ssNick = e.getKey();
            EffectivenessReportData erd = e.getValue();
            der.ssToData.put(ssNick, erd.duplicate(elementMap));
        }
        der.setOrientationVertical(this.isOrientationVertical());
        der.setDecimalFormatPercentual(this.isDecimalFormatPercentual());
        return der;
    }

    /**
     * Checks, in this order: a non-empty name, at least two elements, type 0 at both the first and
     * last position, a first KPI other than the last element, and a first KPI that belongs to the
     * list. The first failing rule throws with its translated message. firstKpi must be set before
     * calling.
     */
    public void validate() throws EffectivenessReportException {
        if (name.isEmpty()) {
            throw new EffectivenessReportException(this, Keys.get2("Nombre del reporte no valido"));
        }
        if (reportElements.isEmpty()) {
            throw new EffectivenessReportException(this, Keys.get2("El reporte no contiene elementos"));
        }
        int n = reportElements.size();
        if (n < 2) {
            throw new EffectivenessReportException(this, Keys.get2("El reporte no contiene suficientes elementos"));
        }
        EffectivenessElement first = reportElements.get(0);
        if (first.getType() != 0) {
            throw new EffectivenessReportException(this, Keys.get2("El primer elemento del reporte debe ser un kpi"));
        }
        EffectivenessElement last = reportElements.get(n - 1);
        if (last.getType() != 0) {
            throw new EffectivenessReportException(this, Keys.get2("El ultimo elemento del reporte debe ser un kpi"));
        }
        if (firstKpi.equals(last)) {
            throw new EffectivenessReportException(this, Keys.get2("El primer kpi a dibujar no debe ser el ultimo"));
        }
        if (!reportElements.contains(firstKpi)) {
            throw new EffectivenessReportException(this, Keys.get2("El primer kpi debe pertenecer al reporte"));
        }
    }

    public boolean isOrientationVertical() {
        return orientationVertical;
    }

    public void setOrientationVertical(boolean orientationVertical) {
        this.orientationVertical = orientationVertical;
    }

    public boolean isDecimalFormatPercentual() {
        return decimalFormatPercentual;
    }

    public void setDecimalFormatPercentual(boolean decimalFormatPercentual) {
        this.decimalFormatPercentual = decimalFormatPercentual;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Element groups, references and maps are written under names that restore reads back, so both
     * methods must change together.
     */
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("name", name);
        e.setAttribute("eliminable", eliminable);
        e.addReferencesGroup("reportElements", "reportElement", reportElements, ctx);
        e.addReferencesGroup("tempElements", "tempElement", tempElements, ctx);
        e.setReference("firstKpi", firstKpi, ctx);
        e.addRefValueMap("typeMap", typeMap, ctx);
        ssToData.keySet();
        e.addRefValueMap("ssToData", ssToData, ctx);
        e.setAttribute("orientationVertical", this.orientationVertical);
        e.setAttribute("decimalFormatPercentual", this.decimalFormatPercentual);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Missing attributes fall back to an empty name and false flags. Collections are recreated
        // before filling, so restore also works on a default-constructed report.
        name = e.getAttribute("name", "");
        eliminable = e.getAttributeAsBoolean("eliminable", false);
        reportElements = new ArrayList<>();
        e.getReferencesGroup("reportElements", reportElements, ctx);
        tempElements = new ArrayList<>();
        e.getReferencesGroup("tempElements", tempElements, ctx);
        // The cast requires the stored reference to be an EffectivenessKpi.
        firstKpi = (EffectivenessKpi) e.getReference("firstKpi", ctx);
        typeMap = new HashMap<>();
        e.getRefValueMap("typeMap", typeMap, String.class, ctx);
        ssToData = new HashMap<>();
        e.getRefValueMap("ssToData", ssToData, String.class, ctx);
        orientationVertical = e.getAttributeAsBoolean("orientationVertical", false);
        decimalFormatPercentual = e.getAttributeAsBoolean("decimalFormatPercentual", false);
    }
}
