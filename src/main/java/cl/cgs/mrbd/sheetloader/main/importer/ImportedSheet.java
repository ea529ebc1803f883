/*
 * Holds one imported machine: a name, a nickname and ten numeric values. Each numeric value has
 * two setters. The double one stores the value as given. The String one parses the text with
 * RmesNumberFormat.parse, passing 2 as the first argument, and may throw ParseException.
 * set(column, cell) maps one spreadsheet cell, chosen by its column position, onto these setters.
 * Name and nickname start as empty strings and numbers as 0.0, so any field that is never set
 * keeps those values.
 */
package cl.cgs.mrbd.sheetloader.main.importer;

import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.ParseException;

import jxl.Cell;
import jxl.NumberCell;

/**
 * Clase que almacena la información que se importa desde una planilla.
 * 
 */
public class ImportedSheet {
    private String name = "";
    private String nickname = "";
    private double mtbf;
    private double mttr;
    private double mtti;
    private double TO;
    private double CIP;
    private double capex;
    private double opexFixed;
    private double opexVariable;
    private double indiceEscalamiento;
    private double capacidadProductiva;

    public ImportedSheet() {
    }
    
   

    /**
     * Only name, nickname, mtbf, mttr, mtti, TO and CIP are written, separated by semicolons;
     * capex, both opex values, the escalation index and productive capacity are left out.
     */
    @Override
    public String toString() {
        return  name + ";" + nickname + ";"
                + mtbf + ";"
                + mttr + ";"
                + mtti + ";"
                + TO + ";"
                + CIP;
    }

    public double getCIP() {
        return CIP;
    }

    public double getTO() {
        return TO;
    }

    public double getMtbf() {
        return mtbf;
    }

    public double getMttr() {
        return mttr;
    }

    public double getMtti() {
        return mtti;
    }

    public String getNickname() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public final void setCIP(double CIP) {
        this.CIP = CIP;
    }

    /**
     * If parsing throws, the assignment does not happen, so the field keeps its previous value;
     * the same holds for every String setter here.
     */
    public final void setCIP(String CIP) throws ParseException {
        this.CIP = RmesNumberFormat.parse(2, CIP);
    }

    public final void setTO(String TO) throws ParseException {
        this.TO = RmesNumberFormat.parse(2,TO);
    }

    public final void setTO(double TO) {
        this.TO = TO;
    }

    public final void setMtbf(String mtbf) throws ParseException{
        this.mtbf = RmesNumberFormat.parse(2, mtbf);
    }

    public final void setMtbf(double mtbf) {
        this.mtbf = mtbf;
    }

    public final void setMttr(String mttr) throws ParseException {
        this.mttr = RmesNumberFormat.parse(2, mttr);
    }

    public final void setMtti(String mtti) throws ParseException{
        this.mtti = RmesNumberFormat.parse(2,mtti);
    }

    public final void setMtti(double mtti) {
        this.mtti = mtti;
    }

    public final void setMttr(double mttr) {
        this.mttr = mttr;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public double getCapacidadProductiva() {
        return capacidadProductiva;
    }

    public final void setCapacidadProductiva(String capacidadProductiva) throws ParseException {
        this.capacidadProductiva = RmesNumberFormat.parse(2, capacidadProductiva);
    }

    public double getCapex() {
        return capex;
    }

    public final void setCapex(String capex) throws ParseException {
        this.capex = RmesNumberFormat.parse(2, capex);
    }

    public double getIndiceEscalamiento() {
        return indiceEscalamiento;
    }

    public final void setIndiceEscalamiento(String indiceEscalamiento) throws ParseException {
        this.indiceEscalamiento = RmesNumberFormat.parse(2, indiceEscalamiento);
    }

    public double getOpexFixed() {
        return opexFixed;
    }

    public final void setOpexFixed(String opexFixed) throws ParseException {
        this.opexFixed = RmesNumberFormat.parse(2, opexFixed);
    }

    public double getOpexVariable() {
        return opexVariable;
    }

    public final void setOpexVariable(String opexVariable) throws ParseException {
        this.opexVariable = RmesNumberFormat.parse(2, opexVariable);
    }

    public final void setCapacidadProductiva(double capacidadProductiva) {
        this.capacidadProductiva = capacidadProductiva;
    }

    public final void setCapex(double capex) {
        this.capex = capex;
    }

    public void setIndiceEscalamiento(double indiceEscalamiento) {
        this.indiceEscalamiento = indiceEscalamiento;
    }

    public void setOpexFixed(double opexFixed) {
        this.opexFixed = opexFixed;
    }

    public void setOpexVariable(double opexVariable) {
        this.opexVariable = opexVariable;
    }

    
    
    /**
     * Column positions map in this order: 0 name, 1 nickname, 2 mtbf, 3 mttr, 4 mtti, 5 TO, 6 CIP,
     * 7 capex, 8 fixed opex, 9 variable opex, 10 escalation index, 11 productive capacity. A
     * column outside 0 to 11 matches no check and is ignored.
     */
    void set(int column, Cell cell) throws ParseException {
        
        if(column==0) setName(cell.getContents());
        if(column==1) setNickname(cell.getContents());
        // Columns 2 to 5 cast the cell to NumberCell and take its numeric value. A cell that is
        // not numeric there fails with ClassCastException, not ParseException. Columns 6 to 11
        // instead read the cell contents as text and parse them.
        if(column==2) setMtbf(((NumberCell)cell).getValue());
        if(column==3) setMttr(((NumberCell)cell).getValue());
        if(column==4) setMtti(((NumberCell)cell).getValue());
        if(column==5) setTO(((NumberCell)cell).getValue());
        if(column==6) setCIP(cell.getContents());
        if(column==7) setCapex(cell.getContents());
        if(column==8) setOpexFixed(cell.getContents());
        if(column==9) setOpexVariable(cell.getContents());
        if(column==10) setIndiceEscalamiento(cell.getContents());
        if(column==11) setCapacidadProductiva(cell.getContents());
    }

    

    
    
    
    
}
