package cl.cgs.rmesdata.transform.preferences.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Code mapping between RMES nicks (column 0) and source codes (column = source number), and the
 * rule that a source is usable only with a mapped code and a valid field source.
 */
class CodeMappingTest {

	private static RMDSubsystem ss(String nick, int source, String code) {
		RMDSubsystem rss = new RMDSubsystem(nick);
		// Value first, then the column; the column is the source number.
		rss.getMapCode().setValueAt(code, source);
		return rss;
	}

	@Test
	void translatesBetweenNickAndSourceCode() {
		// One cell can hold several comma-separated codes; a lookup by either one finds CH-02.
		List<RMDSubsystem> list = Arrays.asList(ss("CH-01", 4, "TRUCK1"), ss("CH-02", 4, "TRUCK2, TRUCK2B"));
		// Arguments are the list, the value, the column to match in and the column to return.
		assertEquals("TRUCK1", CodeMapping.findAndTranslateStopCode(list, "CH-01", 0, 4));
		assertEquals("CH-02", CodeMapping.findAndTranslateStopCode(list, "TRUCK2B", 4, 0));
		// An unknown code gives null, unlike a known nick with an empty column, which gives "".
		assertNull(CodeMapping.findAndTranslateStopCode(list, "TRUCK9", 4, 0));
		// a column without code gives ""
		assertEquals("", CodeMapping.findAndTranslateStopCode(list, "CH-01", 0, 2));
	}

	@Test
	void sourceNeedsMappedCodeAndValidFieldSource() {
		RMDConfiguration conf = new RMDConfiguration();
		conf.getSubsystems().add(ss("CH-01", 5, "EQ-5"));
		conf.getSubsystems().add(ss("CH-02", 1, "TAG-1"));
		// source 5 is mapped but its field source is empty
		assertFalse(conf.hasValidSource(5));
		FieldSource fs = conf.getFieldSources().get(5);
		// With a join and fields set, the mapped source 5 becomes valid.
		fs.setJoin(11);
		fs.setFields(Arrays.asList(5, 9));
		assertTrue(conf.hasValidSource(5));
		// source 1 needs no field source, source 13 nothing at all, source 2 is not mapped
		assertTrue(conf.hasValidSource(1));
		// Source 13 is valid with no mapping and no field source.
		assertTrue(conf.hasValidSource(13));
		assertFalse(conf.hasValidSource(2));
	}
}
