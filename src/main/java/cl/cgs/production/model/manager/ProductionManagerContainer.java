package cl.cgs.production.model.manager;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Un conjunto de produccion con nombre: los dias elegidos y, por subsistema (apodo), su
 * produccion real y meta en esos dias.
 */
public class ProductionManagerContainer implements ODBPersistent {

    private String name;
    /**
     * Kept in ascending order by setDates. getDates returns this live list, not a copy.
     */
    private List<Date> dates = new ArrayList<Date>();
    /**
     * Keyed by the subsystem nickname, not its name.
     */
    private Map<String, ProductionManagerContainerData> data = new HashMap<String, ProductionManagerContainerData>();

    public ProductionManagerContainer() {
    }

    public ProductionManagerContainer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Date> getDates() {
        return dates;
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach this set. Only the date
     * list changes here; updateDatesAll must follow to bring the subsystem data in line.
     */
    public void setDates(List<Date> dates) {
        this.dates = new ArrayList<Date>(dates);
        Collections.sort(this.dates);
    }

    /**
     * Los datos del subsistema; null mientras no se hayan elegido dias para el conjunto.
     */
    public ProductionManagerContainerData getData(Subsystem ss) {
        return data.get(ss.getNickname());
    }

    /**
     * Lleva los dias del conjunto a todos los subsistemas de la cadena, creando los datos que
     * falten y quitando los de subsistemas que ya no estan.
     */
    public void updateDatesAll(Chain chain) {
        // A new map is built so subsystems no longer in the chain lose their data. Existing data
        // objects are reused, so they keep their values for days that are still chosen.
        Map<String, ProductionManagerContainerData> updated = new HashMap<String, ProductionManagerContainerData>();
        Subsystem root = chain.getRootSubsystem();
        List<Subsystem> all = new ArrayList<Subsystem>();
        all.add(root);
        all.addAll(root.getChildrenAll());
        for (Subsystem ss : all) {
            ProductionManagerContainerData ssData = data.get(ss.getNickname());
            if (ssData == null) {
                ssData = new ProductionManagerContainerData();
            }
            ssData.setDates(dates);
            updated.put(ss.getNickname(), ssData);
        }
        data = updated;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("name", name);
        e.addGroup("dates", "date", dates, ctx, Date.class);
        e.addRefValueMap("data", data, ctx);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // An element stored without a name is restored with an empty name.
        name = e.getAttribute("name", "");
        dates = e.getGroup("dates", new ArrayList<Date>(), Date.class);
        data = e.getRefValueMap("data", new HashMap<String, ProductionManagerContainerData>(), String.class, ctx);
    }

    @Override
    public String toString() {
        return name;
    }
}
