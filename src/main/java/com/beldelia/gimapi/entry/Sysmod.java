/*
 * Sysmod maps a SYSMOD entry's subentries onto typed accessors for Jackson: single values through
 * scalar, lists through items, flags through yesNo and timestamps through SmpeDates. Element
 * families with numbered or language-suffixed variants are gathered into maps by
 * itemsForNumberedTypes, itemsForLanguageBase or itemsForTypes. HOLDDATA is handled in two places:
 * holddata parses its items into Hold objects, and the subentryValue override applies the same
 * parsing on the generic subentry path, turning an empty result into null. Every accessor reads
 * the entry again on each call, and none caches.
 */
package com.beldelia.gimapi.entry;

import com.beldelia.gimapi.SysmodType;
import com.beldelia.gimapi.internal.SmpeDates;
import com.beldelia.gimapi.internal.SmpeLanguageSuffixes;
import com.beldelia.gimapi.subentry.Hold;
import com.beldelia.gimapi.subentry.SubEntry;
import com.beldelia.gimapi.subentry.Ver;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Sysmod extends Entry
{
	/**
	 * Protected constructor; data and entryType go unchanged to Entry, so the byte parsing rules
	 * live in the superclass.
	 */
	protected Sysmod(byte[] data, String entryType)
	{
		super(data, entryType);
	}
	
	@JsonProperty
	public List<String> accid()
	{
		return items("ACCID");
	}
	
	@JsonProperty
	public List<String> appid()
	{
		return items("APPID");
	}	
	
	/**
	 * accept is one of the flag accessors, with apply, bypass, dellmod, elemmov, error, jclin,
	 * renlmod, regen and restore. Each hands its subentry name to the inherited yesNo and returns
	 * a primitive boolean, so these JSON properties are never null.
	 */
	@JsonProperty
	public boolean accept()
	{
		return yesNo("ACCEPT");
	}
	
	@JsonProperty
	public boolean apply()
	{
		return yesNo("APPLY");
	}
	
	@JsonProperty
	public List<String> assem()
	{
		return items("ASSEM");
	}
	
	@JsonProperty
	public boolean bypass()
	{
		return yesNo("BYPASS");
	}
	
	@JsonProperty
	public List<String> cifreq()
	{
		return items("CIFREQ");
	}
	
	/**
	 * DELBY is read as a single value, while DELETE next to it is a list. Choosing scalar or items
	 * per subentry sets the JSON shape, so switching one changes the output type for consumers.
	 */
	@JsonProperty
	public String delby()
	{
		return scalar("DELBY");
	}
	
	@JsonProperty
	public List<String> delete()
	{
		return items("DELETE");
	}
	
	@JsonProperty
	public boolean dellmod()
	{
		return yesNo("DELLMOD");
	}
	
	@JsonProperty
	public String description()
	{
		return scalar("DESCRIPTION");
	}
	
	@JsonProperty
	public List<String> dlmod()
	{
		return items("DLMOD");
	}
	
	/**
	 * AIX, CLIENT, OS2, UNIX, USER and WIN each pass their base name with the bounds 1 and 5 to
	 * itemsForNumberedTypes. Changing the range for these families means editing each of these
	 * accessors separately.
	 */
	@JsonProperty
	public Map<String, List<String>> aix()
	{
		return itemsForNumberedTypes("AIX", 1, 5);
	}
	
	/**
	 * BOOK and the other language-based families hand only their base name to
	 * itemsForLanguageBase, which works out the per-language variants itself.
	 */
	@JsonProperty
	public Map<String, List<String>> book()
	{
		return itemsForLanguageBase("BOOK");
	}
	
	@JsonProperty
	public Map<String, List<String>> bsind()
	{
		return itemsForLanguageBase("BSIND");
	}
	
	@JsonProperty
	public Map<String, List<String>> cgm()
	{
		return itemsForLanguageBase("CGM");
	}
		
	@JsonProperty
	public List<String> clist()
	{
		return items("CLIST");
	}
	
	@JsonProperty
	public Map<String, List<String>> client()
	{
		return itemsForNumberedTypes("CLIENT", 1, 5);
	}

	@JsonProperty
	public Map<String, List<String>> data()
	{
		// DATA, DATA1-5, DATA6 with language suffixes
		Set<String> types = new LinkedHashSet<>();
		// A LinkedHashSet keeps insertion order, so the types are DATA, then DATA1 to DATA5, then
		// the DATA6 language names. Any name repeated by languageEntryTypes is kept once.
		types.add("DATA");
		// The bounds are inclusive, so i runs 1 through 5 and adds DATA1 to DATA5. No DATA6 name
		// is added by this loop; those names come only from languageEntryTypes.
		for (int i = 1; i<= 5; i++)
		{
			types.add("DATA" +i);
		}
		types.addAll(SmpeLanguageSuffixes.languageEntryTypes("DATA6"));
		
		// DATA mixes numbered and language-suffixed names, so this method builds its own type set
		// instead of using one of the family helpers, then reads them all through itemsForTypes.
		return itemsForTypes(types);
	}
	
	@JsonProperty
	public List<String> exec()
	{
		return items("EXEC");
	}
	
	@JsonProperty
	public Map<String, List<String>> font()
	{
		return itemsForLanguageBase("FONT");
	}
	
	@JsonProperty
	public Map<String, List<String>> gdf()
	{
		return itemsForLanguageBase("GDF");
	}
	
	@JsonProperty
	public Map<String, List<String>> help()
	{
		return itemsForLanguageBase("HELP");
	}
	
	@JsonProperty
	public Map<String, List<String>> hfs()
	{
		return itemsForLanguageBase("HFS");
	}
	
	@JsonProperty
	public Map<String, List<String>> img()
	{
		return itemsForLanguageBase("IMG");
	}
	
	@JsonProperty
	public Map<String, List<String>> msg()
	{
		return itemsForLanguageBase("MSG");
	}
	
	@JsonProperty
	public Map<String, List<String>> os2()
	{
		return itemsForNumberedTypes("OS2", 1, 5);
	}
	
	@JsonProperty
	public List<String> parm()
	{
		return items("PARM");
	}
	
	@JsonProperty
	public Map<String, List<String>> pnl()
	{
		return itemsForLanguageBase("PNL");
	}
	
	@JsonProperty
	public List<String> proc()
	{
		return items("PROC");
	}
	
	@JsonProperty
	public Map<String, List<String>> probj()
	{
		return itemsForLanguageBase("PROBJ");
	}
	
	@JsonProperty
	public List<String> prodxml()
	{
		return items("PRODXML");
	}
	
	@JsonProperty
	public Map<String, List<String>> prsrc()
	{
		return itemsForLanguageBase("PRSRC");
	}
	
	@JsonProperty
	public Map<String, List<String>> pseg()
	{
		return itemsForLanguageBase("PSEG");
	}
	
	@JsonProperty
	public Map<String, List<String>> publb()
	{
		return itemsForLanguageBase("PUBLB");
	}
	
	@JsonProperty
	public Map<String, List<String>> samp()
	{
		return itemsForLanguageBase("SAMP");
	}
	
	@JsonProperty
	public List<String> shellscr()
	{
		return items("SHELLSCR");
	}
	
	@JsonProperty
	public Map<String, List<String>> skl()
	{
		return itemsForLanguageBase("SKL");
	}
	
	@JsonProperty
	public Map<String, List<String>> tbl()
	{
		return itemsForLanguageBase("TBL");
	}
	
	@JsonProperty
	public Map<String, List<String>> text()
	{
		return itemsForLanguageBase("TEXT");
	}
	
	@JsonProperty
	public Map<String, List<String>> unix()
	{
		return itemsForNumberedTypes("UNIX", 1, 5);
	}
	
	@JsonProperty
	public Map<String, List<String>> user()
	{
		return itemsForNumberedTypes("USER", 1, 5);
	}
	
	@JsonProperty
	public Map<String, List<String>> utin()
	{
		return itemsForLanguageBase("UTIN");
	}
	
	@JsonProperty
	public Map<String, List<String>> utout()
	{
		return itemsForLanguageBase("UTOUT");
	}
	
	@JsonProperty
	public Map<String, List<String>> win()
	{
		return itemsForNumberedTypes("WIN", 1, 5);
	}
	
	@JsonProperty
	public boolean elemmov()
	{
		return yesNo("ELEMMOV");
	}
	
	@JsonProperty
	public List<String> emove()
	{
		return items("EMOVE");
	}
	
	@JsonProperty
	public boolean error()
	{
		return yesNo("ERROR");
	}
	
	@JsonProperty
	public List<String> feature()
	{
		return items("FEATURE");
	}
	
	@JsonProperty
	public String fesn()
	{
		return scalar("FESN");
	}
	
	@JsonProperty
	public String fmid()
	{
		return scalar("FMID");
	}
	
	@JsonProperty
	public List<String> ifreq()
	{
		return items("IFREQ");
	}
	
	/**
	 * HOLDDATA items are parsed into Hold objects by Hold.parseHolds. This accessor returns that
	 * list as it is, whereas subentryValue maps an empty parse to null.
	 */
	@JsonProperty
	public List<Hold> holddata()
	{
		return Hold.parseHolds(items("HOLDDATA"));
	}
	
	@JsonProperty
	public List<String> jar()
	{
		return items("JAR");
	}
	
	@JsonProperty
	public List<String> jarupd()
	{
		return items("JARUPD");
	}
		
	/**
	 * installed, received, restored and uclmodified each join a date subentry and a time subentry
	 * with SmpeDates.dateTime. The matching date and time accessors parse the same two fields on
	 * their own, so each part can be read separately.
	 */
	@JsonProperty
	public LocalDateTime installed()
	{
		return SmpeDates.dateTime(scalar("INSTALLDATE"), scalar("INSTALLTIME"));
	}
	
	@JsonProperty
	public LocalDate installeddate()
	{
		return SmpeDates.parseYyddd(scalar("INSTALLDATE"));
	}
	
	@JsonProperty
	public LocalTime installedtime()
	{
		return SmpeDates.parseHhmmss(scalar("INSTALLTIME"));
	}
	
	@JsonProperty
	public boolean jclin()
	{
		return yesNo("JCLIN");
	}
	
	@JsonProperty
	public List<String> mac()
	{
		return items("MAC");
	}
	
	@JsonProperty
	public List<String> macupd()
	{
		return items("MACUPD");
	}
	
	@JsonProperty
	public String lastsup()
	{
		return scalar("LASTSUP");
	}
	
	@JsonProperty
	public String lastupd()
	{
		return scalar("LASTUPD");
	}
	
	@JsonProperty
	public String lastupdtype()
	{
		return scalar("LASTUPDTYPE");
	}
	
	@JsonProperty
	public List<String> mod()
	{
		return items("MOD");
	}
	
	@JsonProperty
	public List<String> npre()
	{
		return items("NPRE");
	}
	
	@JsonProperty
	public List<String> pre()
	{
		return items("PRE");
	}
	
	@JsonProperty
	public List<String> program()
	{
		return items("PROGRAM");
	}
	
	@JsonProperty
	public LocalDateTime received()
	{
		return SmpeDates.dateTime(scalar("RECDATE"), scalar("RECTIME"));
	}
	
	@JsonProperty
	public LocalDate receiveddate()
	{
		return SmpeDates.parseYyddd(scalar("RECDATE"));
	}
	
	@JsonProperty
	public LocalTime receivedtime()
	{
		return SmpeDates.parseHhmmss(scalar("RECTIME"));
	}
	
	@JsonProperty
	public boolean renlmod()
	{
		return yesNo("RENLMOD");
	}
	
	@JsonProperty
	public List<String> req()
	{
		return items("REQ");
	}
	
	@JsonProperty
	public String rework()
	{
		return scalar("REWORK");
	}
	
	@JsonProperty
	public boolean regen()
	{
		return yesNo("REGEN");
	}
	
	@JsonProperty
	public LocalDateTime restored()
	{
		return SmpeDates.dateTime(scalar("RESDATE"), scalar("RESTIME"));
	}
	
	@JsonProperty
	public LocalDate restoreddate()
	{
		return SmpeDates.parseYyddd(scalar("RESDATE"));
	}
	
	@JsonProperty
	public LocalTime restoredtime()
	{
		return SmpeDates.parseHhmmss(scalar("RESTIME"));
	}
	
	@JsonProperty
	public boolean restore()
	{
		return yesNo("RESTORE");
	}
	
	@JsonProperty
	public List<String> rlmod()
	{
		return items("RLMOD");
	}
		
	/**
	 * SMODTYPE is stored as text in the entry and is converted by SysmodType.parse on every call.
	 */
	@JsonProperty
	public SysmodType smodtype()
	{
		return SysmodType.parse(scalar("SMODTYPE"));
	}
		
	@JsonProperty
	public List<String> sourceid()
	{
		return items("SOURCEID");
	}
		
	@JsonProperty
	public List<String> src()
	{
		return items("SRC");
	}
		
	@JsonProperty
	public List<String> srcupd()
	{
		return items("SRCUPD");
	}
		
	@JsonProperty
	public List<String> srel()
	{
		return items("SREL");
	}
		
	@JsonProperty
	public List<String> suping()
	{
		return items("SUPING");
	}
		
	@JsonProperty
	public List<String> supby()
	{
		return items("SUPBY");
	}
		
	@JsonProperty
	public List<String> szap()
	{
		return items("SZAP");
	}
		
	@JsonProperty
	public String tlibprefix()
	{
		return scalar("TLIBPREFIX");
	}
		
	@JsonProperty
	public LocalDateTime uclmodified()
	{
		return SmpeDates.dateTime(scalar("UCLDATE"), scalar("UCLTIME"));
	}
	
	@JsonProperty
	public LocalDate uclmodifieddate()
	{
		return SmpeDates.parseYyddd(scalar("UCLDATE"));
	}
	
	@JsonProperty
	public LocalTime uclmodifiedtime()
	{
		return SmpeDates.parseHhmmss(scalar("UCLTIME"));
	}

	/**
	 * Overrides Entry's generic value conversion. Only HOLDDATA is intercepted; every other
	 * subentry type falls through to the superclass unchanged.
	 */
	@Override
	protected Object subentryValue(SubEntry subentry)
	{
		// Putting the literal first means a null subentrytype simply fails the comparison instead
		// of throwing.
		if("HOLDDATA".equals(subentry.subentrytype()))
		{
			List<Hold> holds = Hold.parseHolds(subentry.items());
			// An empty Hold list becomes null, so a HOLDDATA subentry that yields no holds is
			// reported as absent rather than as an empty list.
			return (holds.isEmpty() ? null : holds);
		}
		return super.subentryValue(subentry);
	}

	@JsonProperty
	public List<Ver> ver()
	{
		SubEntry verSubEntry = findSubEntry("VER");
		// Both the VER subentry and its ver list are checked. An entry without VER, or a VER
		// subentry with no versions, gives the shared empty list instead of null.
		if(verSubEntry!= null && verSubEntry.ver() != null)
		{
			// Copying into a new ArrayList keeps later changes to the subentry's list from showing
			// through. The unmodifiable wrapper stops callers from changing the copy.
			return Collections.unmodifiableList(new ArrayList<Ver>(verSubEntry.ver()));
		}
		else
		{
			return Collections.emptyList();
		}
	}
	
	/**
	 * version reads the VERSION subentry as a plain list of strings; it is separate from ver,
	 * which returns Ver objects from the VER subentry.
	 */
	@JsonProperty
	public List<String> version()
	{
		return items("VERSION");
	}
	
	/**
	 * XZAP is returned as raw strings, like SZAP; neither is parsed further.
	 */
	@JsonProperty
	public List<String> xzap()
	{
		return items("XZAP");
	}

}
