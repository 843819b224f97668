/*
 * Serializes a SYSMOD entry with Jackson and checks the JSON names and values of its properties.
 * The raw subentry map must not appear.
 */
package com.beldelia.gimapi.entry;

import static com.beldelia.gimapi.GimapiOutput.entry;
import static com.beldelia.gimapi.GimapiOutput.sub;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import org.junit.jupiter.api.Test;

class EntryJsonTest
{
	@Test
	void entrySerializesItsAnnotatedProperties() throws Exception
	{
		Entry sysmod = entry("SYSMOD", entry("UA00001", "GLOBAL",
				sub("FMID", "HBB77C0"),
				sub("SMODTYPE", "PTF"),
				sub("INSTALLDATE", "24032"),
				sub("INSTALLTIME", "10:11:12"),
				sub("HOLDDATA", "ERROR,AA00001,UA00002")));
		// The time module with timestamps disabled writes LocalDateTime as ISO text, which the
		// installed check depends on.
		ObjectMapper mapper = new ObjectMapper().registerModule(new JavaTimeModule())
				.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);

		JsonNode json = mapper.readTree(mapper.writeValueAsString(sysmod));

		assertEquals("UA00001", json.get("entryname").asText());
		assertEquals("SYSMOD", json.get("entrytype").asText());
		assertEquals("GLOBAL", json.get("zonename").asText());
		assertEquals("HBB77C0", json.get("fmid").asText());
		assertEquals("PTF", json.get("smodtype").asText());
		// installed joins INSTALLDATE '24032', day 32, with INSTALLTIME.
		assertEquals("2024-02-01T10:11:12", json.get("installed").asText());
		assertEquals("AA00001", json.get("holddata").get(0).get("reason").asText());
		// No APPLY subentry is given, so apply is expected false.
		assertFalse(json.get("apply").asBoolean());
		assertFalse(json.has("subentries"));
	}
}
