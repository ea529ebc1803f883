package cl.cgs.rmes.common.simocarf.manager.simocaobjects;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.db.CatalogDb;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Catalogo simoca: agrupa los modos de falla que se asignan a los equipos (RF) que lo usan.
 */
public class CatalogRf extends ISO {

    private List<ISO> listFailureModes = new ArrayList<ISO>();

    public CatalogRf() {
        super();
    }

    public CatalogRf(String name) {
        super(name);
    }

    public CatalogRf(String name, String code) {
        super(name, code);
    }

    /**
     * La lista viva: agregar o quitar cambia el catalogo.
     */
    public List<ISO> getListFailureModes() {
        return listFailureModes;
    }

    /**
     * Los modos de falla del catalogo como FailureModeRf, en una lista nueva.
     */
    public List<FailureModeRf> getFailureModesRfList() {
        List<FailureModeRf> list = new ArrayList<FailureModeRf>();
        for (ISO iso : listFailureModes) {
            // Every element must be a FailureModeRf, or this cast throws ClassCastException.
            list.add((FailureModeRf) iso);
        }
        return list;
    }

    /**
     * @return false si el catalogo ya tenia un modo de falla con ese codigo
     */
    public boolean addFailureMode(FailureModeRf fm) {
        // Membership uses ISO.equals, so a FailureModeRf with the same code is refused even when
        // its name differs.
        if (containsFailureMode(fm)) {
            return false;
        }
        return listFailureModes.add(fm);
    }

    public boolean containsFailureMode(FailureModeRf fm) {
        return fm != null && listFailureModes.contains(fm);
    }

    /**
     * Codigo a nombre de los modos de falla del catalogo, en su orden.
     */
    public Map<String, String> getFailureModesMap() {
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (ISO iso : listFailureModes) {
            // If two entries share a code, the later name wins and the key keeps its first
            // position.
            map.put(iso.getCode(), iso.getName());
        }
        return map;
    }

    public CatalogDb toCatalogDb() {
        return new CatalogDb(this);
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = super.persist(ctx);
        // The group name must match the one restore reads.
        e.addReferencesGroup("listFailureModes", "iso", listFailureModes, ctx);
        return e;
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        super.restore(e, ctx);
        // A new list replaces the old one, so a list taken from getListFailureModes before restore
        // is no longer the catalogue's.
        listFailureModes = new ArrayList<ISO>();
        e.getReferencesGroup("listFailureModes", listFailureModes, ctx);
    }

    @Override
    public String getDescriptorName() {
        return "CatalogRf";
    }
}
