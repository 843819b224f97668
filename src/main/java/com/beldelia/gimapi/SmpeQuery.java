package com.beldelia.gimapi;

import com.beldelia.gimapi.element.Aix;
import com.beldelia.gimapi.element.Book;
import com.beldelia.gimapi.element.Bsind;
import com.beldelia.gimapi.element.Cgm;
import com.beldelia.gimapi.element.Client;
import com.beldelia.gimapi.element.Clist;
import com.beldelia.gimapi.element.Data;
import com.beldelia.gimapi.element.Element;
import com.beldelia.gimapi.element.Exec;
import com.beldelia.gimapi.element.Font;
import com.beldelia.gimapi.element.Gdf;
import com.beldelia.gimapi.element.Help;
import com.beldelia.gimapi.element.Hfs;
import com.beldelia.gimapi.element.Img;
import com.beldelia.gimapi.element.Jar;
import com.beldelia.gimapi.element.Lmod;
import com.beldelia.gimapi.element.Mac;
import com.beldelia.gimapi.element.Mod;
import com.beldelia.gimapi.element.Msg;
import com.beldelia.gimapi.element.Os2;
import com.beldelia.gimapi.element.Parm;
import com.beldelia.gimapi.element.Pnl;
import com.beldelia.gimapi.element.Probj;
import com.beldelia.gimapi.element.Proc;
import com.beldelia.gimapi.element.Prodxml;
import com.beldelia.gimapi.element.Program;
import com.beldelia.gimapi.element.Prsrc;
import com.beldelia.gimapi.element.Pseg;
import com.beldelia.gimapi.element.Publb;
import com.beldelia.gimapi.element.Samp;
import com.beldelia.gimapi.element.Shellscr;
import com.beldelia.gimapi.element.Skl;
import com.beldelia.gimapi.element.Src;
import com.beldelia.gimapi.element.Tbl;
import com.beldelia.gimapi.element.Text;
import com.beldelia.gimapi.element.Unix;
import com.beldelia.gimapi.element.User;
import com.beldelia.gimapi.element.Utin;
import com.beldelia.gimapi.element.Utout;
import com.beldelia.gimapi.element.Win;
import com.beldelia.gimapi.entry.Assem;
import com.beldelia.gimapi.entry.Dddef;
import com.beldelia.gimapi.entry.Dlib;
import com.beldelia.gimapi.entry.Dlibzone;
import com.beldelia.gimapi.entry.Entry;
import com.beldelia.gimapi.entry.Feature;
import com.beldelia.gimapi.entry.Fmidset;
import com.beldelia.gimapi.entry.Globalzone;
import com.beldelia.gimapi.entry.Holddata;
import com.beldelia.gimapi.entry.Options;
import com.beldelia.gimapi.entry.Order;
import com.beldelia.gimapi.entry.Product;
import com.beldelia.gimapi.entry.Sysmod;
import com.beldelia.gimapi.entry.Targetzone;
import com.beldelia.gimapi.entry.Utility;
import com.beldelia.gimapi.entry.Zoneset;
import com.beldelia.gimapi.internal.ItemList;
import com.beldelia.gimapi.internal.LinkLists;
import com.beldelia.gimapi.internal.SmpeLanguageSuffixes;
import com.ibm.jzos.fields.StringField;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Fluent, chainable cross zone query for SMPE entries.
 * <p>
 * Build a query by calling {@code SmpeQuery.csi(csi)} then optionally
 * {@link #zone(List) zone}, {@link #entryTypes(List) entryTypes},
 * {@link #ename(List) ename}, {@link #fmid(List) fmid}, date filters,
 * or {@link #filter(String) filter}, then end with a {@code listXxx()}
 * call (for example {@link #listSysmod()} or {@link #listMod()}).
 */
public final class SmpeQuery {

    /**
     * "*" requests every entry or every subentry, and ENTRY_ALL also serves as the all-zones
     * value.
     */
    private static final String SUBENTRY_ALL = "*";
    private static final String ENTRY_ALL = "*";
    private static final String ENTRY_ELEMENT = "ELEMENT";

    private final String csi;
    private String zone = Zone.ALL.toQueryValue();
    private String userFilter = "";
    /**
     * A null set means no filter. When a set is present, it holds trimmed upper-case names in
     * insertion order, and each change replaces it rather than mutating it.
     */
    private Set<String> queryEntryTypes;
    private Set<String> querySubEntryTypes;
    /**
     * Filter criteria from ename, fmid, smodType and the date methods accumulate here across calls
     * and are combined with userFilter when each query runs.
     */
    private final SmpeQueryFilterBuilder filterParams = new SmpeQueryFilterBuilder();

    /**
     * Version of the GIMAPI interface.
     *
     * @return GIMAPI version
     */
    public static Version gimapiVersion() {
        // The version is built inside the lock and returned only after the lock is released.
        Version version;
        synchronized (GimApi.class) {
            try {
                version = new Version(GimApi.version());
            } finally {
                // free runs even if version() throws, so a failed call still ends with the release
                // step while the lock is held.
                GimApi.free();
            }
        }
        return version;
    }

    /**
     * Runs a single GIMAPI QUERY with the given parameters.
     * Fails with a {@link RuntimeException} when the return code is greater than 4.
     *
     * @param csi CSI data set name
     * @param zone zone parameter
     * @param entry entry parameter
     * @param subentry subentry parameter
     * @param filter filter parameter
     * @return entry lists returned by the query
     */
    public static List<EntryList> query(String csi, String zone, String entry, String subentry, String filter) {
        List<EntryList> list;
        // Every call into GimApi, including the final free, runs under the lock on GimApi.class,
        // the same lock gimapiVersion takes, so queries from different threads never interleave
        // their native calls.
        synchronized (GimApi.class) {
            // Each query is echoed to standard output, inside the lock, before its parameters are
            // converted.
            System.out.println("QUERY csi=" + csi + " zone=" + zone + " entry=" + entry + " subentry=" + subentry
                    + " filter=" + filter);
            // Each StringField is sized to the character count of its string and writes into a
            // byte array of the same length, so the native call gets exactly one byte per
            // character with no padding or terminator. A null argument fails here with
            // NullPointerException, before any GimApi call.
            StringField stringFieldCsi = new StringField(0, csi.length());
            StringField stringFieldZone = new StringField(0, zone.length());
            StringField stringFieldEntry = new StringField(0, entry.length());
            StringField stringFieldSubEntry = new StringField(0, subentry.length());
            StringField stringFieldFilter = new StringField(0, filter.length());
            byte[] bytesCsi = new byte[csi.length()];
            byte[] bytesFieldZone = new byte[zone.length()];
            byte[] bytesFieldEntry = new byte[entry.length()];
            byte[] bytesFieldSubEntry = new byte[subentry.length()];
            byte[] bytesFieldFilter = new byte[filter.length()];
            stringFieldCsi.putString(csi, bytesCsi);
            stringFieldZone.putString(zone, bytesFieldZone);
            stringFieldEntry.putString(entry, bytesFieldEntry);
            stringFieldSubEntry.putString(subentry, bytesFieldSubEntry);
            stringFieldFilter.putString(filter, bytesFieldFilter);
            try {
                GimApiResult result = GimApi.query(bytesCsi, bytesFieldZone, bytesFieldEntry, bytesFieldSubEntry,
                        bytesFieldFilter);
                List<String> messages = ItemList.items(result.msgBuffPtr);
                // Return codes up to 4 count as success, so the messages go to standard error and
                // the entries are still returned. Anything higher throws, carrying rc, cc and all
                // messages.
                if (result.rc > 4) {
                    // Messages are joined with the platform line separator. With no messages, the
                    // exception text still shows both codes and an empty message section.
                    String message = "";
                    if (!messages.isEmpty()) {
                        StringBuilder sb = new StringBuilder(messages.get(0));
                        for (int i = 1; i < messages.size(); i++) {
                            sb.append(System.lineSeparator());
                            sb.append(messages.get(i));
                        }
                        message = sb.toString();
                    }
                    throw new RuntimeException(String.format("QUERY failed RC %d CC %d%nMessages:%n%s%n",
                            result.rc, result.cc, message));
                }
                if (messages.size() > 0) {
                    for (String message : messages) {
                        System.err.println(message);
                    }
                }
                // The messages and the entry lists are both read from result inside the try, so
                // every read finishes before GimApi.free() runs in the finally block; any new use
                // of result has to stay inside the try as well.
                list = LinkLists.linklistToList(result.outPtr, EntryList.SIZE, EntryList::create);
            } finally {
                GimApi.free();
            }
        }
        return list;
    }

    private SmpeQuery(String csi) {
        // A blank name such as "   " is rejected along with null, so later queries never run with
        // an empty csi.
        if (csi == null || csi.trim().isEmpty()) {
            throw new IllegalArgumentException("csi is required");
        }
        this.csi = csi;
    }

    /**
     * Starts a fluent query for the given CSI data set.
     *
     * @param csi CSI data set name
     * @return query builder
     */
    public static SmpeQuery csi(String csi) {
        return new SmpeQuery(csi);
    }

    /**
     * Zones to include in the query.
     * <p>
     * Default is {@link Zone#ALL} (all zones).
     * Calling {@code zone()} with no arguments leaves the setting unchanged.
     * Otherwise the given zones replace the current zone setting, for example
     * {@code zone(Zone.GLOBAL)} restricts the query to the global zone.
     * If {@link Zone#ALL} is among the given zones, the query uses all zones.
     *
     * @param zones zone selectors
     * @return this builder
     */
    public SmpeQuery zone(Zone... zones) {
        if (zones == null || zones.length == 0) {
            return this;
        }
        // Zone.ALL anywhere in the arguments wins. zone(Zone.GLOBAL, Zone.ALL) selects every zone
        // and ignores the other selectors.
        for (Zone z : zones) {
            if (z == Zone.ALL) {
                this.zone = ENTRY_ALL;
                return this;
            }
        }
        // Unlike zone(String...), this overload replaces the current setting instead of appending
        // to it. Example: two selectors whose query values are GLOBAL and TGT1 give "GLOBAL,TGT1".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < zones.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(zones[i].toQueryValue());
        }
        this.zone = sb.toString();
        return this;
    }

    /**
     * Zone names to query, for example {@code "GLOBAL"},
     * {@code "TGT1"}, or {@code *}.
     * <p>
     * Default is {@code *}. Empty arguments leave the setting unchanged.
     * Call again to merge with previously added names.
     *
     * @param zoneNames zone names or wildcard
     * @return this builder
     */
    public SmpeQuery zone(String... zoneNames) {
        if (zoneNames == null || zoneNames.length == 0) {
            return this;
        }
        return zone(Arrays.asList(zoneNames));
    }

    /**
     * Zone names to query from a list. Calling again merges with existing
     * names. Empty list leaves the setting unchanged.
     *
     * @param zoneNames zone names or wildcard
     * @return this builder
     */
    public SmpeQuery zone(List<String> zoneNames) {
        if (zoneNames == null || zoneNames.isEmpty()) {
            return this;
        }
        // A "*" anywhere in the list resets the setting to all zones and discards names added by
        // earlier calls.
        for (String name : zoneNames) {
            if (ENTRY_ALL.equals(name)) {
                this.zone = ENTRY_ALL;
                return this;
            }
        }
        // Names are appended to what earlier calls set, except that an all-zones "*" is replaced.
        // Example: zone("TGT1") then zone("DLIB1", "DLIB2") gives "TGT1,DLIB1,DLIB2". Duplicates
        // are not removed.
        String addition = String.join(",", zoneNames);
        if (ENTRY_ALL.equals(this.zone)) {
            this.zone = addition;
        } else {
            this.zone = this.zone + "," + addition;
        }
        return this;
    }

    /**
     * Raw filter string, combined with the filters from {@link #ename(List)},
     * {@link #smodType(SysmodType...)}, the install and receive date filters,
     * and {@link #fmid(List)}. {@code null} means no raw filter.
     *
     * @param filter raw filter (often empty)
     * @return this builder
     */
    public SmpeQuery filter(String filter) {
        // null is stored as an empty string, so effectiveFilter always receives a non-null value.
        this.userFilter = filter == null ? "" : filter;
        return this;
    }

    /**
     * Filter by entry name (ENAME).
     *
     * @param enames one or more entry names (for example {@code "MYPROG"})
     * @return this builder
     */
    public SmpeQuery ename(String... enames) {
        filterParams.ename(enames);
        return this;
    }

    /**
     * Filter by entry name list (ENAME).
     *
     * @param enames entry names (for example {@code "MYPROG"})
     * @return this builder
     */
    public SmpeQuery ename(List<String> enames) {
        filterParams.ename(enames);
        return this;
    }

    /**
     * Filter by FMID value(s).
     *
     * @param fmids one or more FMID values (for example {@code "HAL220J"})
     * @return this builder
     */
    public SmpeQuery fmid(String... fmids) {
        filterParams.fmid(fmids);
        return this;
    }

    /**
     * Filter by FMID value list.
     *
     * @param fmids FMID values (for example {@code "HAL220J"})
     * @return this builder
     */
    public SmpeQuery fmid(List<String> fmids) {
        filterParams.fmid(fmids);
        return this;
    }

    /**
     * Filter SYSMOD-style entries by SMOD type (PTF, APAR, USERMOD).
     *
     * @param smodTypes SMOD types to match
     * @return this builder
     */
    public SmpeQuery smodType(SysmodType... smodTypes) {
        filterParams.smodType(smodTypes);
        return this;
    }

    /**
     * Filter by install date and time after the given value.
     *
     * @param localDateTime install date lower bound
     * @return this builder
     */
    public SmpeQuery installedAfter(LocalDateTime localDateTime) {
        filterParams.installDateTimeAfter(localDateTime);
        return this;
    }

    /**
     * Filter by install date after the given date.
     *
     * @param localDate install date lower bound
     * @return this builder
     */
    public SmpeQuery installedAfter(LocalDate localDate) {
        filterParams.installDateTimeAfter(localDate);
        return this;
    }

    /**
     * Filter by install date and time before the given value.
     *
     * @param localDateTime install date upper bound
     * @return this builder
     */
    public SmpeQuery installedBefore(LocalDateTime localDateTime) {
        filterParams.installDateTimeBefore(localDateTime);
        return this;
    }

    /**
     * Filter by install date before the given date.
     *
     * @param localDate install date upper bound
     * @return this builder
     */
    public SmpeQuery installedBefore(LocalDate localDate) {
        filterParams.installDateTimeBefore(localDate);
        return this;
    }

    /**
     * Filter by SMP/E receive date and time after the given value.
     *
     * @param localDateTime receive date lower bound
     * @return this builder
     */
    public SmpeQuery receivedAfter(LocalDateTime localDateTime) {
        filterParams.receiveDateTimeAfter(localDateTime);
        return this;
    }

    /**
     * Filter by SMP/E receive date after the given date.
     *
     * @param localDate receive date lower bound
     * @return this builder
     */
    public SmpeQuery receivedAfter(LocalDate localDate) {
        filterParams.receiveDateTimeAfter(localDate);
        return this;
    }

    /**
     * Filter by SMP/E receive date and time before the given value.
     *
     * @param localDateTime receive date upper bound
     * @return this builder
     */
    public SmpeQuery receivedBefore(LocalDateTime localDateTime) {
        filterParams.receiveDateTimeBefore(localDateTime);
        return this;
    }

    /**
     * Filter by SMP/E receive date before the given date.
     *
     * @param localDate receive date upper bound
     * @return this builder
     */
    public SmpeQuery receivedBefore(LocalDate localDate) {
        filterParams.receiveDateTimeBefore(localDate);
        return this;
    }

    /**
     * Filter query by entry type(s). Calling again appends to the same query
     * entry-type set. Names are trimmed and upper-cased. {@code null} or empty
     * arguments clear the filter.
     * Without this filter, all entry types for the call are returned.
     *
     * @param types SMP/E entry type names (for example {@code SYSMOD}, {@code MOD}, {@code ELEMENT})
     * @return this builder
     */
    public SmpeQuery entryTypes(String... types) {
        // Unlike zone, an empty call here clears the whole entry-type set instead of leaving it
        // unchanged.
        if (types == null || types.length == 0) {
            queryEntryTypes = null;
            return this;
        }
        // The result is a new unmodifiable set. mergeEntryTypes does the trimming and upper-casing
        // and drops blank names.
        queryEntryTypes = mergeEntryTypes(queryEntryTypes, types);
        return this;
    }

    /**
     * Filter query by entry type(s) from a list.
     * Calling again appends to the same query entry-type set. {@code null}
     * or empty list clears the filter.
     *
     * @param types SMP/E entry type names
     * @return this builder
     */
    public SmpeQuery entryTypes(List<String> types) {
        if (types == null || types.isEmpty()) {
            queryEntryTypes = null;
            return this;
        }
        queryEntryTypes = mergeEntryTypes(queryEntryTypes, types.toArray(new String[0]));
        return this;
    }

    /**
     * Subentry types to include in query results.
     * Calling again appends to the same subentry-type set. {@code null} or
     * empty arguments clear the filter. Without this, all subentries are included.
     *
     * @param types subentry types (HELP, DATA, TEXT, etc., any case)
     * @return this builder
     */
    public SmpeQuery subEntries(String... types) {
        // An empty call clears the subentry set, so the next query asks for all subentries again.
        if (types == null || types.length == 0) {
            querySubEntryTypes = null;
            return this;
        }
        querySubEntryTypes = mergeEntryTypes(querySubEntryTypes, types);
        return this;
    }

    /**
     * Subentry types to include from a list. Calling again appends to the
     * same subentry-type set. {@code null} or empty list clears the filter.
     *
     * @param types subentry types
     * @return this builder
     */
    public SmpeQuery subEntries(List<String> types) {
        if (types == null || types.isEmpty()) {
            querySubEntryTypes = null;
            return this;
        }
        querySubEntryTypes = mergeEntryTypes(querySubEntryTypes, types.toArray(new String[0]));
        return this;
    }

    /**
     * Query ASSEM entries across the configured zones.
     * @return typed ASSEM entries
     */
    public List<Assem> listAssem() {
        return queryTyped(Assem.class, Collections.singleton("ASSEM"));
    }

    /**
     * Query DDDEF entries across the configured zones.
     * @return typed DDDEF entries
     */
    public List<Dddef> listDddef() {
        return queryTyped(Dddef.class, Collections.singleton("DDDEF"));
    }

    /**
     * Query DLIB entries across the configured zones.
     * @return typed DLIB entries
     */
    public List<Dlib> listDlib() {
        return queryTyped(Dlib.class, Collections.singleton("DLIB"));
    }

    /**
     * Query DLIBZONE entries across the configured zones.
     * @return typed DLIBZONE entries
     */
    public List<Dlibzone> listDlibzone() {
        return queryTyped(Dlibzone.class, Collections.singleton("DLIBZONE"));
    }

    /**
     * Query entries of any type across the configured zones.
     * <p>
     * Use {@link #entryTypes(String...) entryTypes} to restrict entry types;
     * without it all entry types are queried. Subentry filters still apply.
     *
     * @return entries collected by {@link EntryList#toMap}
     */
    public Map<String, List<Entry>> listEntry() {
        String entryParam = entryParameterForListEntry(queryEntryTypes);
        List<EntryList> lists = query(csi, zone, entryParam,
                subentryParameterForTypes(querySubEntryTypes), effectiveFilter());
        // The entry parameter already narrows the query, but lists of other types are dropped here
        // as well. Each list's entryType is matched exactly against the normalized, upper-cased
        // names.
        if (queryEntryTypes != null) {
            List<EntryList> filtered = new ArrayList<>();
            for (EntryList list : lists) {
                if (queryEntryTypes.contains(list.entryType())) {
                    filtered.add(list);
                }
            }
            lists = filtered;
        }
        return EntryList.toMap(lists);
    }

    /**
     * Query FEATURE entries across the configured zones.
     * @return typed FEATURE entries
     */
    public List<Feature> listFeature() {
        return queryTyped(Feature.class, Collections.singleton("FEATURE"));
    }

    /**
     * Query FMIDSET entries across the configured zones.
     * @return typed FMIDSET entries
     */
    public List<Fmidset> listFmidset() {
        return queryTyped(Fmidset.class, Collections.singleton("FMIDSET"));
    }

    /**
     * Query GLOBALZONE entries across the configured zones.
     * @return typed GLOBALZONE entries
     */
    public List<Globalzone> listGlobalzone() {
        return queryTyped(Globalzone.class, Collections.singleton("GLOBALZONE"));
    }

    /**
     * Query HOLDDATA entries across the configured zones.
     * @return typed HOLDDATA entries
     */
    public List<Holddata> listHolddata() {
        return queryTyped(Holddata.class, Collections.singleton("HOLDDATA"));
    }

    /**
     * Query all element entries across the configured zones.
     * <p>
     * Without {@link #entryTypes(String...) entryTypes}, or when the entry-type
     * filter contains {@code ELEMENT}, the query uses the {@code ELEMENT} entry
     * parameter. Otherwise the entry parameter is the entry-type filter.
     *
     * @return typed element entries
     */
    public List<Element> listElement() {
        // No intersection with a default set happens here, so entryTypes names pass through
        // unchanged unless they include ELEMENT.
        String entryParam = entryParameterForElementQuery(queryEntryTypes);
        List<EntryList> lists = query(csi, zone, entryParam,
                subentryParameterForTypes(querySubEntryTypes), effectiveFilter());
        List<Element> result = new ArrayList<>();
        for (EntryList list : lists) {
            for (Entry e : list.entries()) {
                // Every returned entry is cast to Element, so entryTypes must name only element
                // types for this call. A list of SYSMOD entries, for example, would make the cast
                // throw ClassCastException.
                result.add((Element) e);
            }
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Query JAR entries across the configured zones.
     * @return typed JAR entries
     */
    public List<Jar> listJar() {
        return queryTyped(Jar.class, Collections.singleton("JAR"));
    }

    /**
     * Query LMOD entries across the configured zones.
     * @return typed LMOD entries
     */
    public List<Lmod> listLmod() {
        return queryTyped(Lmod.class, Collections.singleton("LMOD"));
    }

    /**
     * Query MAC entries across the configured zones.
     * @return typed MAC entries
     */
    public List<Mac> listMac() {
        return queryTyped(Mac.class, Collections.singleton("MAC"));
    }

    /**
     * Query MOD entries across the configured zones.
     * @return typed MOD entries
     */
    public List<Mod> listMod() {
        return queryTyped(Mod.class, Collections.singleton("MOD"));
    }

    /**
     * Query OPTIONS entries across the configured zones.
     * @return typed OPTIONS entries
     */
    public List<Options> listOptions() {
        return queryTyped(Options.class, Collections.singleton("OPTIONS"));
    }

    /**
     * Query ORDER entries across the configured zones.
     * @return typed ORDER entries
     */
    public List<Order> listOrder() {
        return queryTyped(Order.class, Collections.singleton("ORDER"));
    }

    /**
     * Query PRODUCT entries across the configured zones.
     * @return typed PRODUCT entries
     */
    public List<Product> listProduct() {
        return queryTyped(Product.class, Collections.singleton("PRODUCT"));
    }

    /**
     * Query PROGRAM entries across the configured zones.
     * @return typed PROGRAM entries
     */
    public List<Program> listProgram() {
        return queryTyped(Program.class, Collections.singleton("PROGRAM"));
    }

    /**
     * Query SRC entries across the configured zones.
     * @return typed SRC entries
     */
    public List<Src> listSrc() {
        return queryTyped(Src.class, Collections.singleton("SRC"));
    }

    /**
     * Query SYSMOD entries across the configured zones.
     * @return typed SYSMOD entries
     */
    public List<Sysmod> listSysmod() {
        return queryTyped(Sysmod.class, Collections.singleton("SYSMOD"));
    }

    /**
     * Query TARGETZONE entries across the configured zones.
     * @return typed TARGETZONE entries
     */
    public List<Targetzone> listTargetzone() {
        return queryTyped(Targetzone.class, Collections.singleton("TARGETZONE"));
    }

    /**
     * Query UTILITY entries across the configured zones.
     * @return typed UTILITY entries
     */
    public List<Utility> listUtility() {
        return queryTyped(Utility.class, Collections.singleton("UTILITY"));
    }

    /**
     * Query ZONESET entries across the configured zones.
     * @return typed ZONESET entries
     */
    public List<Zoneset> listZoneset() {
        return queryTyped(Zoneset.class, Collections.singleton("ZONESET"));
    }

    /**
     * Query DATA and DATA1-DATA5 entries, plus the language entry types of
     * DATA6, across the configured zones.
     * @return typed DATA entries
     */
    public List<Data> listData() {
        // The LinkedHashSet keeps the order DATA, DATA1 to DATA5, then the DATA6 language types,
        // and drops any type that appears twice.
        Set<String> types = new LinkedHashSet<>();
        types.add("DATA");
        for (int i = 1; i <= 5; i++) {
            types.add("DATA" + i);
        }
        types.addAll(languageEntryTypes("DATA6"));
        return queryTyped(Data.class, types);
    }

    /**
     * Query USER1-USER5 entries across the configured zones.
     * @return typed USER entries
     */
    public List<User> listUser() {
        return queryTyped(User.class, numberedTypes("USER", 1, 5));
    }

    /**
     * Query CLIST entries across the configured zones.
     * @return typed CLIST entries
     */
    public List<Clist> listClist() {
        return queryTyped(Clist.class, Collections.singleton("CLIST"));
    }

    /**
     * Query EXEC entries across the configured zones.
     * @return typed EXEC entries
     */
    public List<Exec> listExec() {
        return queryTyped(Exec.class, Collections.singleton("EXEC"));
    }

    /**
     * Query PARM entries across the configured zones.
     * @return typed PARM entries
     */
    public List<Parm> listParm() {
        return queryTyped(Parm.class, Collections.singleton("PARM"));
    }

    /**
     * Query PROC entries across the configured zones.
     * @return typed PROC entries
     */
    public List<Proc> listProc() {
        return queryTyped(Proc.class, Collections.singleton("PROC"));
    }

    /**
     * Query PRODXML entries across the configured zones.
     * @return typed PRODXML entries
     */
    public List<Prodxml> listProdxml() {
        return queryTyped(Prodxml.class, Collections.singleton("PRODXML"));
    }

    /**
     * Query BOOK entries across the configured zones.
     * @return typed BOOK entries
     */
    public List<Book> listBook() {
        return queryTyped(Book.class, languageEntryTypes("BOOK"));
    }

    /**
     * Query BSIND entries across the configured zones.
     * @return typed BSIND entries
     */
    public List<Bsind> listBsind() {
        return queryTyped(Bsind.class, languageEntryTypes("BSIND"));
    }

    /**
     * Query CGM entries across the configured zones.
     * @return typed CGM entries
     */
    public List<Cgm> listCgm() {
        return queryTyped(Cgm.class, languageEntryTypes("CGM"));
    }

    /**
     * Query FONT entries across the configured zones.
     * @return typed FONT entries
     */
    public List<Font> listFont() {
        return queryTyped(Font.class, languageEntryTypes("FONT"));
    }

    /**
     * Query GDF entries across the configured zones.
     * @return typed GDF entries
     */
    public List<Gdf> listGdf() {
        return queryTyped(Gdf.class, languageEntryTypes("GDF"));
    }

    /**
     * Query HELP entries across the configured zones.
     * @return typed HELP entries
     */
    public List<Help> listHelp() {
        return queryTyped(Help.class, languageEntryTypes("HELP"));
    }

    /**
     * Query IMG entries across the configured zones.
     * @return typed IMG entries
     */
    public List<Img> listImg() {
        return queryTyped(Img.class, languageEntryTypes("IMG"));
    }

    /**
     * Query MSG entries across the configured zones.
     * @return typed MSG entries
     */
    public List<Msg> listMsg() {
        return queryTyped(Msg.class, languageEntryTypes("MSG"));
    }

    /**
     * Query PNL entries across the configured zones.
     * @return typed PNL entries
     */
    public List<Pnl> listPnl() {
        return queryTyped(Pnl.class, languageEntryTypes("PNL"));
    }

    /**
     * Query PROBJ entries across the configured zones.
     * @return typed PROBJ entries
     */
    public List<Probj> listProbj() {
        return queryTyped(Probj.class, languageEntryTypes("PROBJ"));
    }

    /**
     * Query PRSRC entries across the configured zones.
     * @return typed PRSRC entries
     */
    public List<Prsrc> listPrsrc() {
        return queryTyped(Prsrc.class, languageEntryTypes("PRSRC"));
    }

    /**
     * Query PSEG entries across the configured zones.
     * @return typed PSEG entries
     */
    public List<Pseg> listPseg() {
        return queryTyped(Pseg.class, languageEntryTypes("PSEG"));
    }

    /**
     * Query PUBLB entries across the configured zones.
     * @return typed PUBLB entries
     */
    public List<Publb> listPublb() {
        return queryTyped(Publb.class, languageEntryTypes("PUBLB"));
    }

    /**
     * Query SAMP entries across the configured zones.
     * @return typed SAMP entries
     */
    public List<Samp> listSamp() {
        return queryTyped(Samp.class, languageEntryTypes("SAMP"));
    }

    /**
     * Query SKL entries across the configured zones.
     * @return typed SKL entries
     */
    public List<Skl> listSkl() {
        return queryTyped(Skl.class, languageEntryTypes("SKL"));
    }

    /**
     * Query TBL entries across the configured zones.
     * @return typed TBL entries
     */
    public List<Tbl> listTbl() {
        return queryTyped(Tbl.class, languageEntryTypes("TBL"));
    }

    /**
     * Query TEXT entries across the configured zones.
     * @return typed TEXT entries
     */
    public List<Text> listText() {
        return queryTyped(Text.class, languageEntryTypes("TEXT"));
    }

    /**
     * Query UTIN entries across the configured zones.
     * @return typed UTIN entries
     */
    public List<Utin> listUtin() {
        return queryTyped(Utin.class, languageEntryTypes("UTIN"));
    }

    /**
     * Query UTOUT entries across the configured zones.
     * @return typed UTOUT entries
     */
    public List<Utout> listUtout() {
        return queryTyped(Utout.class, languageEntryTypes("UTOUT"));
    }

    /**
     * Query HFS entries across the configured zones.
     * @return typed HFS entries
     */
    public List<Hfs> listHfs() {
        return queryTyped(Hfs.class, languageEntryTypes("HFS"));
    }

    /**
     * Query SHELLSCR entries across the configured zones.
     * @return typed SHELLSCR entries
     */
    public List<Shellscr> listShellscr() {
        return queryTyped(Shellscr.class, Collections.singleton("SHELLSCR"));
    }

    /**
     * Query AIX1-AIX5 entries across the configured zones.
     * @return typed AIX entries
     */
    public List<Aix> listAix() {
        return queryTyped(Aix.class, numberedTypes("AIX", 1, 5));
    }

    /**
     * Query CLIENT1-CLIENT5 entries across the configured zones.
     * @return typed CLIENT entries
     */
    public List<Client> listClient() {
        return queryTyped(Client.class, numberedTypes("CLIENT", 1, 5));
    }

    /**
     * Query OS21-OS25 entries across the configured zones.
     * @return typed OS2 entries
     */
    public List<Os2> listOs2() {
        // This gives OS21 to OS25, the same set numberedTypes("OS2", 1, 5) would produce.
        Set<String> types = new LinkedHashSet<>();
        for (int i = 1; i <= 5; i++) {
            types.add("OS2" + i);
        }
        return queryTyped(Os2.class, types);
    }

    /**
     * Query UNIX1-UNIX5 entries across the configured zones.
     * @return typed UNIX entries
     */
    public List<Unix> listUnix() {
        return queryTyped(Unix.class, numberedTypes("UNIX", 1, 5));
    }

    /**
     * Query WIN1-WIN5 entries across the configured zones.
     * @return typed WIN entries
     */
    public List<Win> listWin() {
        return queryTyped(Win.class, numberedTypes("WIN", 1, 5));
    }

    /**
     * The filter is rebuilt from the current builder state on every list call. List calls reset
     * nothing, so settings changed between calls take effect on the next query.
     */
    private String effectiveFilter() {
        return filterParams.build(userFilter);
    }

    /**
     * With no entryTypes filter the method defaults are used as they are. Otherwise only the
     * overlap is queried, and an empty overlap throws IllegalArgumentException before any native
     * call. Example: entryTypes("MOD", "SYSMOD") followed by listMod queries only MOD, while
     * listLmod throws.
     */
    private <T extends Entry> List<T> queryTyped(Class<T> type, Set<String> methodDefaults) {
        Set<String> types = intersectEntryTypes(queryEntryTypes, methodDefaults);
        // The same type set builds the entry parameter and also filters the returned lists, so
        // only lists of the requested types reach the cast.
        List<Entry> raw = queryEntry(entryParameterForTypes(types), types);
        List<T> result = new ArrayList<>(raw.size());
        for (Entry e : raw) {
            // type.cast throws ClassCastException if an entry of an accepted type is not an
            // instance of the requested class.
            result.add(type.cast(e));
        }
        return Collections.unmodifiableList(result);
    }

    private List<Entry> queryEntry(String entryParameter, Set<String> acceptedTypes) {
        List<EntryList> lists = query(csi, zone, entryParameter,
                subentryParameterForTypes(querySubEntryTypes), effectiveFilter());
        List<Entry> result = new ArrayList<>();
        for (EntryList list : lists) {
            // Lists of any other entry type that the query returns are skipped and never reach the
            // caller.
            if (!acceptedTypes.contains(list.entryType())) {
                continue;
            }
            result.addAll(list.entries());
        }
        return result;
    }

    private static Set<String> languageEntryTypes(String base) {
        return SmpeLanguageSuffixes.languageEntryTypes(base);
    }

    /**
     * Both bounds are inclusive, so ("USER", 1, 5) gives USER1 to USER5 in that order.
     */
    private static Set<String> numberedTypes(String prefix, int from, int to) {
        Set<String> types = new LinkedHashSet<>();
        for (int i = from; i <= to; i++) {
            types.add(prefix + i);
        }
        return types;
    }

    /**
     * Null and blank names are dropped, and the rest are trimmed and upper-cased with Locale.ROOT
     * so the result does not depend on the default locale. Example: (" mod ", null, "", "Sysmod")
     * gives {MOD, SYSMOD}. When nothing is left the method returns null, never an empty set,
     * because callers treat null as no filter.
     */
    static Set<String> normalizeEntryTypes(String... types) {
        if (types == null || types.length == 0) {
            return null;
        }
        Set<String> result = new LinkedHashSet<>();
        for (String type : types) {
            if (type != null) {
                String normalized = type.trim().toUpperCase(Locale.ROOT);
                if (!normalized.isEmpty()) {
                    result.add(normalized);
                }
            }
        }
        return result.isEmpty() ? null : Collections.unmodifiableSet(result);
    }

    /**
     * The existing set is copied and never changed in place, and duplicates collapse. Example:
     * existing {MOD} plus ("sysmod", "MOD") gives {MOD, SYSMOD}. If the existing set is null and
     * every new name is blank, the result is null, which clears the filter.
     */
    static Set<String> mergeEntryTypes(Set<String> existing, String... types) {
        Set<String> result = existing == null ? new LinkedHashSet<>() : new LinkedHashSet<>(existing);
        Set<String> added = normalizeEntryTypes(types);
        if (added != null) {
            result.addAll(added);
        }
        return result.isEmpty() ? null : Collections.unmodifiableSet(result);
    }

    /**
     * The intersection keeps the order of queryEntryTypes. Example: {SYSMOD, MOD} against {MOD}
     * gives {MOD}.
     */
    static Set<String> intersectEntryTypes(Set<String> queryEntryTypes, Set<String> methodDefaults) {
        if (queryEntryTypes == null) {
            return methodDefaults;
        }
        Set<String> intersection = new LinkedHashSet<>();
        for (String t : queryEntryTypes) {
            if (methodDefaults.contains(t)) {
                intersection.add(t);
            }
        }
        if (intersection.isEmpty()) {
            throw new IllegalArgumentException("entryTypes " + queryEntryTypes + " has no types in common with " + methodDefaults);
        }
        return intersection;
    }

    static String entryParameterForListEntry(Set<String> queryEntryTypes) {
        // No entry-type filter means all entries ("*").
        return queryEntryTypes == null ? ENTRY_ALL : entryParameterForTypes(queryEntryTypes);
    }

    static String entryParameterForElementQuery(Set<String> queryEntryTypes) {
        // ELEMENT in the set overrides every other type, so {MOD, ELEMENT} still queries ELEMENT.
        if (queryEntryTypes == null || queryEntryTypes.contains(ENTRY_ELEMENT)) {
            return ENTRY_ELEMENT;
        }
        return entryParameterForTypes(queryEntryTypes);
    }

    static String entryParameterForTypes(Set<String> types) {
        return commaSeparatedTypes(types);
    }

    static String subentryParameterForTypes(Set<String> types) {
        // null means every subentry ("*"). Any set is sent as a comma list.
        return types == null ? SUBENTRY_ALL : commaSeparatedTypes(types);
    }

    /**
     * Names are joined with commas in set order, with no escaping. Example: {MOD, LMOD} gives
     * "MOD,LMOD", and an empty set gives "".
     */
    private static String commaSeparatedTypes(Set<String> types) {
        StringBuilder sb = new StringBuilder();
        for (String type : types) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(type);
        }
        return sb.toString();
    }
}
