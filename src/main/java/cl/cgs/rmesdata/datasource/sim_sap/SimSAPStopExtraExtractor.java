package cl.cgs.rmesdata.datasource.sim_sap;

import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.extract.stops.AStopExtraExtractor;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.io.BufferedReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Completa las detenciones con el archivo que simula SAP: cada linea tiene el valor de union y,
 * luego, los campos en el orden de la lista de campos de la fuente.
 */
public class SimSAPStopExtraExtractor extends AStopExtraExtractor {

	public SimSAPStopExtraExtractor(ISource source, FieldSource fieldSource) {
		super(source, fieldSource);
	}

	@Override
	public int getSourceCode() {
		return 10;
	}

	@Override
	protected Map<String, String[]> querySource(String joinField, List<String> fields, Set<String> joinValues)
			throws Exception {
		Map<String, String[]> result = new HashMap<>();
		try (BufferedReader reader = Files.newBufferedReader(((SimSAPSource) source).getFile().toPath(),
				StandardCharsets.UTF_8)) {
			String line;
			while ((line = reader.readLine()) != null) {
				// A line containing any semicolon is split on semicolons, otherwise on commas. The
				// limit -1 keeps trailing empty fields, so "A;;" gives three entries.
				String[] row = line.split(line.indexOf(';') >= 0 ? ";" : ",", -1);
				String joinValue = row[0].trim();
				if (joinValues.contains(joinValue)) {
					// Exactly fields.size() values are taken after the join value. copyOfRange
					// pads with null when the line is shorter, and those nulls are kept.
					String[] values = Arrays.copyOfRange(row, 1, 1 + fields.size());
					for (int i = 0; i < values.length; i++) {
						values[i] = values[i] != null ? values[i].trim() : null;
					}
					// If a join value appears on several lines, only the last line is kept.
					result.put(joinValue, values);
				}
			}
		}
		return result;
	}
}
