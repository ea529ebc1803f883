/*
 * Builds an EffectivenessDefaultModel from line-oriented text given as a file, a separated string
 * or a list of lines, and every form ends in parse(String, List). Each line has a prefix: '=' or
 * '*' names a time KPI and closes a pair with the '-' type or variable lines seen since the
 * previous KPI, and '*' also marks the first KPI. The list parser checks order, support and
 * duplicates, and throws EffectivenessDefaultModelParserException on the first violation. The
 * result is stored in a field and read afterwards through getModel.
 */
package cl.cgs.rmes.calculators.oee.configurator;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.resources.Utilities;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class EffectivenessDefaultModelParser {

    /**
     * Replaced at the start of every parse(String, List) call, so after a failed parse it holds
     * the model built up to the failing line.
     */
    private EffectivenessDefaultModel model;

    public void parse(String name, File file) throws EffectivenessDefaultModelParserException {
        List<String> strs = new LinkedList<>();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            String line = "";
            while ((line = br.readLine()) != null) {
                // Comment and empty lines are dropped here, and the list parser drops them again
                // because string input never passes through this loop.
                if (line.startsWith("#")) {
                    // Comentario, se ignora
                    continue;
                }
                if (line.isEmpty()) {
                    // Ignoramos las vacias
                    continue;
                }
                strs.add(line);
            }
            this.parse(name, strs);
        } catch (FileNotFoundException e) {
            throw new EffectivenessDefaultModelParserException("El archivo no fue encontrado", e);
        } catch (IOException e) {
            throw new EffectivenessDefaultModelParserException("Error al leer archivo", e);
        } finally {
            // The reader is released in finally, whether reading and parsing succeed or throw.
            Utilities.close(br);
        }
    }

    public void parse(String name, String strModel) throws EffectivenessDefaultModelParserException {
        this.parse(name, strModel, ";");
    }

    public void parse(String name, String strModel, String separator) throws EffectivenessDefaultModelParserException {
        // String.split treats the separator as a regular expression, so a separator with regex
        // meaning must be escaped; "*TCAL;-MC;=TDISP" yields three lines.
        String[] split = strModel.split(separator);
        this.parse(name, Arrays.asList(split));
    }

    public void parse(String name, List<String> strs) throws EffectivenessDefaultModelParserException {

        // Holds the KPI names seen so far, TCAL included, so a later "=TCAL" is rejected as
        // repeated.
        Set<String> kpis = new HashSet<>();
        // Shared by all pairs, so a type or variable may appear once in the whole model, not once
        // per pair.
        Set<String> typesOrVars = new HashSet<>();
        // Collects the types and variables seen since the last KPI line; it is copied into each
        // pair because it is cleared right after.
        List<String> aux = new ArrayList<>(30);
        boolean firstStr = true;
        boolean firstKpiFound = false;
        // Tracks whether the latest accepted line was a KPI, so trailing '-' lines with no closing
        // KPI are rejected at the end.
        boolean isLastLineKpi = false;

        this.model = new EffectivenessDefaultModel(name);

        for (String str : strs) {

            if (str.startsWith("#")) {
                continue;// ignoramos los comentarios
            }

            if (str.isEmpty()) {
                continue;// Ignoramos las vacias
            }

            // The first kept line only has its first character stripped, and the rest must equal
            // TCAL; only a '*' prefix makes TCAL the first KPI, and TCAL opens no pair of its own.
            if (firstStr) {
                // El primer string debe ser TCAL.
                String kpi = str.substring(1);
                if (!kpi.equals(Kpi.TCAL.name())) {
                    throw new EffectivenessDefaultModelParserException("El primer KPI debe ser '=TCAL' o '*TCAL'");
                }
                kpis.add(kpi);
                if (str.startsWith("*")) {
                    firstKpiFound = true;
                    this.model.setFirstKpiCode(kpi);
                }
                firstStr = false;
                isLastLineKpi = true;
                continue;
            }

            if (str.startsWith("=")) {
                // Debe ser un TE
                String kpi = str.substring(1);
                if (!EffectivenessDefaultModel.isKpiSupported(kpi)) {
                    throw new EffectivenessDefaultModelParserException("Variable de tiempo no soportada: " + kpi);
                }
                if (kpis.contains(kpi)) {
                    throw new EffectivenessDefaultModelParserException("Variable de tiempo repetida: " + kpi);
                }
                kpis.add(kpi);
                // Example: the lines "*TCAL", "-MC", "=TDISP" give one pair (["MC"], "TDISP") with
                // TCAL as the first KPI.
                this.model.addPair(new EffectivenessDefaultModelPair(new ArrayList<>(aux), kpi));
                isLastLineKpi = true;
                aux.clear();
                continue;
            }

            if (str.startsWith("*")) {
                // Debe ser un TE con el primer TE definido... solo 1 linea puede tener *, el resto no
                String kpi = str.substring(1);
                // The repeat check comes before the support check, so a second '*' line fails with
                // the first-KPI message even when its name is unsupported.
                if (firstKpiFound) {
                    throw new EffectivenessDefaultModelParserException("Mas de un KPI asignado como 'Primer KPI' (prefijo '*')");
                }
                if (!EffectivenessDefaultModel.isKpiSupported(kpi)) {
                    throw new EffectivenessDefaultModelParserException("Variable de tiempo no soportada: " + kpi);
                }
                if (kpis.contains(kpi)) {
                    throw new EffectivenessDefaultModelParserException("Variable de tiempo repetida: " + kpi);
                }
                kpis.add(kpi);
                this.model.addPair(new EffectivenessDefaultModelPair(new ArrayList<>(aux), kpi));
                this.model.setFirstKpiCode(kpi);
                firstKpiFound = true;
                isLastLineKpi = true;
                aux.clear();
                continue;
            }

            if (str.startsWith("-")) {
                // Debe ser un tipo de falla
                String typeOrVar = str.substring(1);
                // CALIDAD and RENDIMIENTO are checked before failure types; all three branches
                // apply the same duplicate rule and clear isLastLineKpi.
                if (EffectivenessDefaultModel.isCalidad(typeOrVar)) {
                    // Debe ser de calidad
                    if (!typesOrVars.contains(typeOrVar)) {
                        typesOrVars.add(typeOrVar);
                        isLastLineKpi = false;
                        aux.add(typeOrVar);
                    } else {
                        throw new EffectivenessDefaultModelParserException("Tipo de falla repetida: " + typeOrVar);
                    }
                    continue;
                }

                if (EffectivenessDefaultModel.isRendimiento(typeOrVar)) {
                    // Debe ser de rendimiento
                    if (!typesOrVars.contains(typeOrVar)) {
                        typesOrVars.add(typeOrVar);
                        isLastLineKpi = false;
                        aux.add(typeOrVar);
                    } else {
                        throw new EffectivenessDefaultModelParserException("Tipo de falla repetida: " + typeOrVar);
                    }
                    continue;
                }

                // isTypeSupported accepts "MC" and the names of FailureType values whose isMc() is
                // false.
                if (EffectivenessDefaultModel.isTypeSupported(typeOrVar)) {
                    // Debe ser de falla soportado
                    if (!typesOrVars.contains(typeOrVar)) {
                        typesOrVars.add(typeOrVar);
                        isLastLineKpi = false;
                        aux.add(typeOrVar);
                    } else {
                        throw new EffectivenessDefaultModelParserException("Tipo de falla repetida: " + typeOrVar);
                    }
                    continue;
                }

                // Si llega a este punto, no es variable ni tipo falla valido
                throw new EffectivenessDefaultModelParserException("Tipo de falla no soportado: " + typeOrVar);
            }

            // Si llego a este punto, entonces hay un problema con el formato
            throw new EffectivenessDefaultModelParserException("Todas las lineas debe tener prefijo '=', '*' o '-': ");

        }

        // Exactly one '*' line is required: a second one is rejected inside the loop, and having
        // none is rejected here.
        if (!firstKpiFound) {
            throw new EffectivenessDefaultModelParserException("No se asignado ningun KPI como 'Primer Kpi' (prefijo '*')");
        }

        // Example: "*TCAL;-MC" fails here because MC is never closed by a KPI.
        if (!isLastLineKpi) {
            throw new EffectivenessDefaultModelParserException("La ultima linea debe ser un KPI");
        }

        // El modelo fue parseado exitosamente!
    }

    /**
     * Returns the model from the latest parse call, or null if parse was never called.
     */
    public EffectivenessDefaultModel getModel() {
        return this.model;
    }
}
