/*
 * Gives the internal package one static factory per entry and element type. Each factory builds a
 * small public final subclass of that type through its super constructor and returns it typed as
 * the base type. The factories hold no state and run no checks: the byte array, the type value
 * and, where taken, a language go straight to the superclass, so any parsing or validation is
 * whatever that constructor does. Superclasses with two arguments receive data and the type value.
 * Superclasses with three arguments also receive a language, either from the caller or a fixed
 * null. Bridge constructors are package-private, so code in other packages can name the public
 * classes but cannot construct them.
 */
package com.beldelia.gimapi.internal;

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

public final class CsiEntryBridges {
    /**
     * All members are static, so the private constructor keeps anyone from making an instance.
     */
    private CsiEntryBridges() {
    }

    /**
     * Returns a new AssemBridge typed as Assem, so callers depend only on the base type. Each call
     * builds a fresh object and passes the array reference it was given, with no null or length
     * check here.
     */
    static Assem assem(byte[] data, String entryTypeValue) {
        return new AssemBridge(data, entryTypeValue);
    }

    /**
     * The constructor is its only member, so an AssemBridge behaves exactly as Assem defines;
     * every other bridge in this class has the same shape.
     */
    public static final class AssemBridge extends Assem {
        /**
         * Package-private, so another package can see AssemBridge as a public type but cannot call
         * this constructor; it has to go through the assem factory.
         */
        AssemBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    /**
     * Dddef through Zoneset are entry types, and every one of them calls the two-argument super
     * constructor, with no language value.
     */
    static Dddef dddef(byte[] data, String entryTypeValue) {
        return new DddefBridge(data, entryTypeValue);
    }

    /**
     * DddefBridge overrides nothing, so methods called on the returned object resolve to Dddef or
     * its ancestors.
     */
    public static final class DddefBridge extends Dddef {
        DddefBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    /**
     * dlib and dlibzone build unrelated bridge classes; picking the wrong one yields the wrong
     * entry type, and nothing here raises an error.
     */
    static Dlib dlib(byte[] data, String entryTypeValue) {
        return new DlibBridge(data, entryTypeValue);
    }

    public static final class DlibBridge extends Dlib {
        DlibBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    static Dlibzone dlibzone(byte[] data, String entryTypeValue) {
        return new DlibzoneBridge(data, entryTypeValue);
    }

    public static final class DlibzoneBridge extends Dlibzone {
        DlibzoneBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    /**
     * Nothing checks that entryTypeValue matches the type being built; the caller decides which
     * factory fits the data.
     */
    static Feature feature(byte[] data, String entryTypeValue) {
        return new FeatureBridge(data, entryTypeValue);
    }

    public static final class FeatureBridge extends Feature {
        FeatureBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    /**
     * The bytes are not parsed or sliced here, so any handling of the record layout happens in
     * Fmidset.
     */
    static Fmidset fmidset(byte[] data, String entryTypeValue) {
        return new FmidsetBridge(data, entryTypeValue);
    }

    public static final class FmidsetBridge extends Fmidset {
        FmidsetBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    /**
     * The static return type is Globalzone, not GlobalzoneBridge, so replacing the bridge class
     * would not change this signature or its callers.
     */
    static Globalzone globalzone(byte[] data, String entryTypeValue) {
        return new GlobalzoneBridge(data, entryTypeValue);
    }

    public static final class GlobalzoneBridge extends Globalzone {
        GlobalzoneBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    /**
     * A null data array or type value is forwarded as is; whatever Holddata does with it decides
     * the outcome.
     */
    static Holddata holddata(byte[] data, String entryTypeValue) {
        return new HolddataBridge(data, entryTypeValue);
    }

    public static final class HolddataBridge extends Holddata {
        HolddataBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    /**
     * The bridge stores neither argument itself; any fields that hold them belong to Options.
     */
    static Options options(byte[] data, String entryTypeValue) {
        return new OptionsBridge(data, entryTypeValue);
    }

    public static final class OptionsBridge extends Options {
        OptionsBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    /**
     * No state is kept between calls, so concurrent calls to this or any other factory here share
     * nothing in this class.
     */
    static Order order(byte[] data, String entryTypeValue) {
        return new OrderBridge(data, entryTypeValue);
    }

    public static final class OrderBridge extends Order {
        OrderBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    static Product product(byte[] data, String entryTypeValue) {
        return new ProductBridge(data, entryTypeValue);
    }

    public static final class ProductBridge extends Product {
        ProductBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    /**
     * Nothing here catches exceptions, so anything the Sysmod constructor throws propagates out of
     * this factory unchanged.
     */
    static Sysmod sysmod(byte[] data, String entryTypeValue) {
        return new SysmodBridge(data, entryTypeValue);
    }

    public static final class SysmodBridge extends Sysmod {
        SysmodBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    static Targetzone targetzone(byte[] data, String entryTypeValue) {
        return new TargetzoneBridge(data, entryTypeValue);
    }

    public static final class TargetzoneBridge extends Targetzone {
        TargetzoneBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    static Utility utility(byte[] data, String entryTypeValue) {
        return new UtilityBridge(data, entryTypeValue);
    }

    public static final class UtilityBridge extends Utility {
        UtilityBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    /**
     * Last of the entry factories; from jar onward the factories build element types.
     */
    static Zoneset zoneset(byte[] data, String entryTypeValue) {
        return new ZonesetBridge(data, entryTypeValue);
    }

    public static final class ZonesetBridge extends Zoneset {
        ZonesetBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    /**
     * Compare with data below: both build types from the element package, but this factory has no
     * language parameter to pass through.
     */
    static Jar jar(byte[] data, String entryTypeValue) {
        return new JarBridge(data, entryTypeValue);
    }

    public static final class JarBridge extends Jar {
        JarBridge(byte[] data, String entryTypeValue) {
            // The third superclass argument is always null here, and the jar factory takes no
            // language. Jar, User, Clist, Exec, Parm, Proc, Prodxml, Shellscr, Client, Aix, Unix,
            // Win and Os2 all follow this pattern. Giving one of them a language means changing
            // both its factory signature and this constructor call.
            super(data, entryTypeValue, null);
        }
    }

    /**
     * Lmod, Mac, Mod, Program and Src sit among the element factories but call a two-argument
     * super constructor. Unlike the elements that take a language, they carry no language value at
     * all, not even a null.
     */
    static Lmod lmod(byte[] data, String entryTypeValue) {
        return new LmodBridge(data, entryTypeValue);
    }

    public static final class LmodBridge extends Lmod {
        LmodBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    /**
     * Like lmod, this uses two arguments; giving Mac a language would need a three-argument Mac
     * constructor, which this class does not call.
     */
    static Mac mac(byte[] data, String entryTypeValue) {
        return new MacBridge(data, entryTypeValue);
    }

    public static final class MacBridge extends Mac {
        MacBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    static Mod mod(byte[] data, String entryTypeValue) {
        return new ModBridge(data, entryTypeValue);
    }

    public static final class ModBridge extends Mod {
        ModBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    static Program program(byte[] data, String entryTypeValue) {
        return new ProgramBridge(data, entryTypeValue);
    }

    public static final class ProgramBridge extends Program {
        ProgramBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    /**
     * Last of the two-argument element factories; data, directly below, starts the ones that
     * forward a caller's language.
     */
    static Src src(byte[] data, String entryTypeValue) {
        return new SrcBridge(data, entryTypeValue);
    }

    public static final class SrcBridge extends Src {
        SrcBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    /**
     * Data and the other three-argument factories, such as book, font and hfs, forward language
     * unchanged. A null language from the caller reaches the superclass as is, just as the fixed
     * null does in JarBridge.
     */
    static Data data(byte[] data, String entryTypeValue, String language) {
        return new DataBridge(data, entryTypeValue, language);
    }

    /**
     * The three parameters must line up with the data factory above; changing this parameter list
     * means updating that factory's call as well.
     */
    public static final class DataBridge extends Data {
        DataBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    /**
     * Callers cannot supply a language for User through this factory, unlike book and the other
     * element factories that take one.
     */
    static User user(byte[] data, String entryTypeValue) {
        return new UserBridge(data, entryTypeValue);
    }

    public static final class UserBridge extends User {
        UserBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue, null);
        }
    }

    /**
     * Language goes to BookBridge and on to Book with no check or default applied here, so an
     * empty string stays empty.
     */
    static Book book(byte[] data, String entryTypeValue, String language) {
        return new BookBridge(data, entryTypeValue, language);
    }

    public static final class BookBridge extends Book {
        BookBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    /**
     * Same forwarding as book; the argument order data, entryTypeValue, language must match
     * Bsind's constructor.
     */
    static Bsind bsind(byte[] data, String entryTypeValue, String language) {
        return new BsindBridge(data, entryTypeValue, language);
    }

    public static final class BsindBridge extends Bsind {
        BsindBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    static Cgm cgm(byte[] data, String entryTypeValue, String language) {
        return new CgmBridge(data, entryTypeValue, language);
    }

    public static final class CgmBridge extends Cgm {
        CgmBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    /**
     * No language parameter, like jar and user; callers that hold a language value have no way to
     * pass it through this factory.
     */
    static Clist clist(byte[] data, String entryTypeValue) {
        return new ClistBridge(data, entryTypeValue);
    }

    public static final class ClistBridge extends Clist {
        ClistBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue, null);
        }
    }

    static Exec exec(byte[] data, String entryTypeValue) {
        return new ExecBridge(data, entryTypeValue);
    }

    public static final class ExecBridge extends Exec {
        ExecBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue, null);
        }
    }

    static Font font(byte[] data, String entryTypeValue, String language) {
        return new FontBridge(data, entryTypeValue, language);
    }

    public static final class FontBridge extends Font {
        FontBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    /**
     * Language reaches Gdf exactly as passed, including null.
     */
    static Gdf gdf(byte[] data, String entryTypeValue, String language) {
        return new GdfBridge(data, entryTypeValue, language);
    }

    public static final class GdfBridge extends Gdf {
        GdfBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    static Help help(byte[] data, String entryTypeValue, String language) {
        return new HelpBridge(data, entryTypeValue, language);
    }

    public static final class HelpBridge extends Help {
        HelpBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    static Img img(byte[] data, String entryTypeValue, String language) {
        return new ImgBridge(data, entryTypeValue, language);
    }

    public static final class ImgBridge extends Img {
        ImgBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    static Msg msg(byte[] data, String entryTypeValue, String language) {
        return new MsgBridge(data, entryTypeValue, language);
    }

    public static final class MsgBridge extends Msg {
        MsgBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    static Parm parm(byte[] data, String entryTypeValue) {
        return new ParmBridge(data, entryTypeValue);
    }

    public static final class ParmBridge extends Parm {
        ParmBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue, null);
        }
    }

    static Pnl pnl(byte[] data, String entryTypeValue, String language) {
        return new PnlBridge(data, entryTypeValue, language);
    }

    public static final class PnlBridge extends Pnl {
        PnlBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    static Proc proc(byte[] data, String entryTypeValue) {
        return new ProcBridge(data, entryTypeValue);
    }

    public static final class ProcBridge extends Proc {
        ProcBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue, null);
        }
    }

    static Probj probj(byte[] data, String entryTypeValue, String language) {
        return new ProbjBridge(data, entryTypeValue, language);
    }

    public static final class ProbjBridge extends Probj {
        ProbjBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    static Prodxml prodxml(byte[] data, String entryTypeValue) {
        return new ProdxmlBridge(data, entryTypeValue);
    }

    public static final class ProdxmlBridge extends Prodxml {
        ProdxmlBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue, null);
        }
    }

    static Prsrc prsrc(byte[] data, String entryTypeValue, String language) {
        return new PrsrcBridge(data, entryTypeValue, language);
    }

    public static final class PrsrcBridge extends Prsrc {
        PrsrcBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    static Pseg pseg(byte[] data, String entryTypeValue, String language) {
        return new PsegBridge(data, entryTypeValue, language);
    }

    public static final class PsegBridge extends Pseg {
        PsegBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    static Publb publb(byte[] data, String entryTypeValue, String language) {
        return new PublbBridge(data, entryTypeValue, language);
    }

    public static final class PublbBridge extends Publb {
        PublbBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    static Samp samp(byte[] data, String entryTypeValue, String language) {
        return new SampBridge(data, entryTypeValue, language);
    }

    public static final class SampBridge extends Samp {
        SampBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    static Skl skl(byte[] data, String entryTypeValue, String language) {
        return new SklBridge(data, entryTypeValue, language);
    }

    public static final class SklBridge extends Skl {
        SklBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    static Tbl tbl(byte[] data, String entryTypeValue, String language) {
        return new TblBridge(data, entryTypeValue, language);
    }

    public static final class TblBridge extends Tbl {
        TblBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    /**
     * Type value and language are both Strings passed by position, so swapping them at a call site
     * still compiles but builds a wrong Text.
     */
    static Text text(byte[] data, String entryTypeValue, String language) {
        return new TextBridge(data, entryTypeValue, language);
    }

    public static final class TextBridge extends Text {
        TextBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    /**
     * The order of the factories in this class carries no meaning; utout and utin, for example,
     * are independent of each other.
     */
    static Utout utout(byte[] data, String entryTypeValue, String language) {
        return new UtoutBridge(data, entryTypeValue, language);
    }

    public static final class UtoutBridge extends Utout {
        UtoutBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    static Utin utin(byte[] data, String entryTypeValue, String language) {
        return new UtinBridge(data, entryTypeValue, language);
    }

    public static final class UtinBridge extends Utin {
        UtinBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    static Shellscr shellscr(byte[] data, String entryTypeValue) {
        return new ShellscrBridge(data, entryTypeValue);
    }

    public static final class ShellscrBridge extends Shellscr {
        ShellscrBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue, null);
        }
    }

    /**
     * Unlike its neighbors shellscr and client, hfs takes a language, so a factory's position in
     * this class says nothing about its parameter list.
     */
    static Hfs hfs(byte[] data, String entryTypeValue, String language) {
        return new HfsBridge(data, entryTypeValue, language);
    }

    public static final class HfsBridge extends Hfs {
        HfsBridge(byte[] data, String entryTypeValue, String language) {
            super(data, entryTypeValue, language);
        }
    }

    static Client client(byte[] data, String entryTypeValue) {
        return new ClientBridge(data, entryTypeValue);
    }

    public static final class ClientBridge extends Client {
        ClientBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue, null);
        }
    }

    static Aix aix(byte[] data, String entryTypeValue) {
        return new AixBridge(data, entryTypeValue);
    }

    public static final class AixBridge extends Aix {
        AixBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue, null);
        }
    }

    static Unix unix(byte[] data, String entryTypeValue) {
        return new UnixBridge(data, entryTypeValue);
    }

    public static final class UnixBridge extends Unix {
        UnixBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue, null);
        }
    }

    static Win win(byte[] data, String entryTypeValue) {
        return new WinBridge(data, entryTypeValue);
    }

    public static final class WinBridge extends Win {
        WinBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue, null);
        }
    }

    /**
     * Last of the element factories that fix the language at null; the two remaining factories
     * build plain Element and Entry objects.
     */
    static Os2 os2(byte[] data, String entryTypeValue) {
        return new Os2Bridge(data, entryTypeValue);
    }

    public static final class Os2Bridge extends Os2 {
        Os2Bridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue, null);
        }
    }

    /**
     * Builds an object whose only type below Element is ElementBridge. It uses Element's
     * two-argument constructor, so like the Lmod group it has no language.
     */
    static Element elementImpl(byte[] data, String entryTypeValue) {
        return new ElementBridge(data, entryTypeValue);
    }

    /**
     * Calls Element's constructor directly, in the same two-argument form the Lmod group uses.
     */
    public static final class ElementBridge extends Element {
        ElementBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }

    /**
     * This differs from CsiEntries.entry, which delegates to EntryTypes.create; entryImpl always
     * builds the plain EntryImplBridge, whatever entryTypeValue holds.
     */
    static Entry entryImpl(byte[] data, String entryTypeValue) {
        return new EntryImplBridge(data, entryTypeValue);
    }

    /**
     * Like ElementBridge, it adds nothing beyond the constructor, so the result behaves exactly as
     * Entry defines.
     */
    public static final class EntryImplBridge extends Entry {
        EntryImplBridge(byte[] data, String entryTypeValue) {
            super(data, entryTypeValue);
        }
    }
}
