/*
 * Named, coded list of subsystems that can be stored through the ODB persistence interface:
 * persist writes the name, code, version and subsystem references into an element, and restore
 * rebuilds the object from one.
 */
package cl.cgs.rmes.ide.listReportSelector.models;

import cl.cgs.rmes.common.Subsystem;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ListOfSubsystems implements ListOfMesNodes<Subsystem>, ODBPersistent {

    static final long serialVersionUID = 1L;
    private String listName, listCode;
    private List<Subsystem> ssList;
    private int version;

    /**
     * With this constructor every field stays null until restore assigns it.
     */
    public ListOfSubsystems() {
    }

    public ListOfSubsystems(String name) {
        ssList = new ArrayList<>();
        listName = name;
        // Each new list gets a random UUID as its code.
        listCode = UUID.randomUUID().toString();
    }

    @Override
    public List<Subsystem> getData() {
        // Returns the internal list itself, so callers that add or remove subsystems change this
        // list.
        return ssList;
    }

    public void setListOfSubsystemsName(String listName) {
        this.listName = listName;
    }

    public void setListOfSubsystemsCode(String listCode) {
        this.listCode = listCode;
    }

    @Override
    public String getNameOfList() {
        return listName;
    }

    @Override
    public String getCodeOfList() {
        return listCode;
    }

    @Override
    public String toString() {
        return getNameOfList();
    }

    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement odbe = odbc.createElement(getDescriptorName());
        odbe.setAttribute("listName", listName);
        odbe.setAttribute("listCode", listCode);
        // The version written is always 1, whatever the version field holds.
        odbe.setAttribute("version", 1);
        odbe.addReferencesGroup("ssList", "ss", ssList, odbc);
        return odbe;
    }

    @Override
    public String getDescriptorName() {
        return "ListOfSubsystem";
    }

    @Override
    public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
        ssList = new ArrayList<>();
        odbe.getReferencesGroup("ssList", ssList, odbc);
        listName = odbe.getAttribute("listName", "");
        // A missing version attribute reads as 0.
        version = odbe.getAttributeAsInt("version", 0);
        switch (version) {
            default:
                listCode = odbe.getAttribute("listCode", "");
                // A new code is generated only when a version 1 record has none; a version 0
                // record keeps an empty code.
                if ((listCode == null || listCode.isEmpty()) && version == 1) {
                    listCode = UUID.randomUUID().toString();
                }
        }
    }
}
