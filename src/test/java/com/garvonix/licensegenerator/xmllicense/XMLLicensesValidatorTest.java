/*
 * Tests that XMLLicensesValidator.check throws LicensesValidatorException when given no licences,
 * and when given only a licence without a stamp and one whose stamp is not a signature.
 */
package com.garvonix.licensegenerator.xmllicense;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.garvonix.licensegenerator.exception.LicensesValidatorException;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The licence check that the programs' start rests on refuses what is not a signed licence. */
class XMLLicensesValidatorTest {

	/**
	 * JUnit Jupiter builds a new instance per test method by default, so each test gets its own
	 * validator.
	 */
	private final XMLLicensesValidator validator = new XMLLicensesValidator();

	@Test
	void noLicenceIsRefused() {
		assertThrows(LicensesValidatorException.class,
				() -> validator.check("rmes", "7", "std", "1", 1, Collections.<XMLLicense>emptyList()));
	}

	@Test
	void unsignedOrBadlySignedLicenceIsRefused() {
		XMLStaticLicense unsigned = new XMLStaticLicense();
		unsigned.setProduct("rmes");
		unsigned.setVersion("7");
		unsigned.setFlavor("std");
		unsigned.setSerial("1");
		XMLStaticLicense forged = new XMLStaticLicense();
		forged.setProduct("rmes");
		forged.setVersion("7");
		forged.setFlavor("std");
		forged.setSerial("1");
		forged.setEncryptedStamp("not-a-signature");
		// Both licences share the strings passed to check, so they differ only in their stamp.
		List<XMLLicense> licences = List.of(unsigned, forged);
		assertThrows(LicensesValidatorException.class, () -> validator.check("rmes", "7", "std", "1", 1, licences));
	}
}
