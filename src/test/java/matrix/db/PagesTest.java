/*
 * Tests pages, resources, stores and the server version against the in-memory server behind a
 * Context. Before each test, setUp empties the page, resource and store maps and refills the
 * resources, the stores and the version fields, so every test starts from the same fixture; pages
 * are created through Page.create. The tests cover listing and the open/update/close cycle, in
 * which edits stay local until update. They also cover image names that change once an object is
 * opened, and the exceptions thrown for unopened objects and unknown names.
 */
package matrix.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.matrixone.jdl.bosInterface;
import com.matrixone.jdl.bosResourceObjectAttrbSt;
import com.matrixone.jdl.bosStoreAttrbSt;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import matrix.util.MatrixException;

import org.junit.Before;
import org.junit.Test;

public class PagesTest
{
  private Context context;
  private bosInterface server;

  @Before
  public void setUp() throws Exception
  {
    context = new Context("pages-test", "creator");
    // getInterface hands back the server the context talks to, so the maps filled below are what
    // Page, Resource, Store and ServerVersion read.
    server = context.getInterface();
    server.pages.clear();
    server.resources.clear();
    server.stores.clear();
    // The two resources differ in name, description and MIME type, so the listing and getter tests
    // can tell them apart.
    server.resources.put("logo", resource("logo", "The logo", "image/gif", new byte[] { 71, 73, 70 }));
    server.resources.put("banner", resource("banner", "", "image/png", new byte[] { 1 }));
    bosStoreAttrbSt store = new bosStoreAttrbSt();
    store.description = "Local files";
    store.type = "captured";
    store.hashed = true;
    store.host = "files.local";
    store.port = "21";
    store.protocol = "ftp";
    store.path = "/data/store";
    store.version = 3;
    store.fcsLocations.put("fcs1", "site-a");
    server.stores.put("STORE", store);
    bosStoreAttrbSt remote = new bosStoreAttrbSt();
    // FAR is remote and locked; remote stores appear only when getStores is asked to include them.
    remote.remote = true;
    remote.locked = true;
    server.stores.put("FAR", remote);
    // ServerVersion must return these values unchanged in the serverVersion test.
    server.version = "10.5";
    server.serverName = "memdb";
    server.serverVersion = "2.1";
    server.driverName = "memdriver";
    server.driverVersion = "2.1.7";
    server.bits = 32;
    server.licenseApplication = "Central";
  }

  private static bosResourceObjectAttrbSt resource(String name, String description, String mimeType,
    byte[] data)
  {
    bosResourceObjectAttrbSt resource = new bosResourceObjectAttrbSt();
    resource.dbName = name;
    resource.description = description;
    resource.mimeType = mimeType;
    resource.data = data;
    return resource;
  }

  private static String read(InputStream stream) throws Exception
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // read returns -1 at the end of the stream, which ends the loop; the bytes are then decoded as
    // US-ASCII, which covers the test contents.
    for (int b = stream.read(); b >= 0; b = stream.read())
      bytes.write(b);
    return bytes.toString("US-ASCII");
  }

  private static String names(java.util.List<? extends BaseObject<?>> list)
  {
    StringBuilder names = new StringBuilder();
    // Joins names with commas and no trailing separator, for example about,home.
    for (BaseObject<?> object : list)
      names.append(names.length() > 0 ? "," : "").append(object.getName());
    return names.toString();
  }

  @Test
  public void createListReadUpdateAndRemovePages() throws Exception
  {
    Page.create(context, "home", "Home page", "text/html", "<p>hi</p>");
    Page.create(context, "about", "", "text/plain", "us");
    // home was created before about, yet the listing is in name order.
    assertEquals("about,home", names(Page.getPages(context)));

    Page page = new Page("home");
    page.open(context);
    assertEquals("home", page.getName(context));
    assertEquals("Home page", page.getDescription(context));
    assertEquals("text/html", page.getMimeType(context));
    assertEquals("<p>hi</p>", page.getContents(context));
    assertTrue(page.getCreationTime(context) > 0);
    // A fresh page has a creation time above 0 and a modification time no earlier than that.
    assertTrue(page.getModificationTime(context) >= page.getCreationTime(context));
    page.setContents(context, "<p>bye</p>");
    // update writes the new contents to the server; close alone would drop them, as
    // editsReachTheServerOnlyThroughUpdate shows.
    page.update(context);
    page.close(context);

    assertTrue(new Page("home").exists(context));
    // The stream reads the contents from the server, and an unknown page name gives null rather
    // than an exception.
    assertEquals("<p>bye</p>", read(Page.getContentsAsStream(context, "home")));
    assertNull(Page.getContentsAsStream(context, "nowhere"));

    // remove is refused on an unopened page (see gettersThrowBeforeOpenAndAfterClose), so the page
    // is opened again first.
    page.open(context);
    page.remove(context);
    assertFalse(page.exists(context));
    assertEquals("about", names(Page.getPages(context)));
  }

  @Test
  public void listReadUpdateAndRemoveResources() throws Exception
  {
    assertEquals("banner,logo", names(Resource.getResources(context)));
    Resource logo = new Resource("logo", "en", "image/gif");
    // The image name joins a prefix, the name, the language and the MIME type, giving
    // resource.logo_en-image/gif.
    assertEquals("resource.logo_en-image/gif", logo.getImageName());
    logo.open(context);
    assertEquals("logo", logo.getName(context));
    assertEquals("The logo", logo.getDescription(context));
    assertEquals("image/gif", logo.getMimeType(context));
    assertArrayEquals(new byte[] { 71, 73, 70 }, logo.getContents(context));
    // The fixture sets no modification time, so it reads 0 until update stamps one, which shows
    // only after reopening.
    assertEquals(0, logo.getModificationTime(context));
    logo.update(context);
    logo.close(context);
    logo.open(context);
    assertTrue(logo.getModificationTime(context) > 0);
    logo.remove(context);
    logo.close(context);
    assertEquals("banner", names(Resource.getResources(context)));
  }

  @Test
  public void listAndReadStores() throws Exception
  {
    // The default listing hides the remote store FAR; passing true lists both, in name order.
    assertEquals("STORE", names(Store.getStores(context)));
    assertEquals("FAR,STORE", names(Store.getStores(context, true)));
    Store store = new Store("STORE");
    // Store getters take the context and need no open.
    assertEquals("Local files", store.getDescription(context));
    assertEquals("captured", store.getType(context));
    assertTrue(store.getHashed(context));
    assertFalse(store.getLocked(context));
    assertEquals("files.local", store.getHost(context));
    assertEquals("21", store.getPort(context));
    assertEquals("ftp", store.getProtocol(context));
    assertEquals("/data/store", store.getPath(context));
    assertEquals(3, store.getVersion(context));
    assertEquals("store.STORE", store.getImageName());
    // The preferred location is looked up by FCS name in the store's fcsLocations map, so fcs1
    // gives site-a.
    assertEquals("site-a", store.getPreferedLocation(context, "fcs1"));
    assertTrue(new Store("FAR").getLocked(context));
  }

  @Test
  public void serverVersion() throws Exception
  {
    ServerVersion version = new ServerVersion();
    version.open(context);
    assertEquals("10.5", version.getVersion(context));
    // Host and user match the name and user the Context was built with.
    assertEquals("pages-test", version.getHost(context));
    assertEquals("creator", version.getUser(context));
    assertEquals("memdb", version.getDatabaseServerName(context));
    assertEquals("2.1", version.getDatabaseServerVersion(context));
    assertEquals("memdriver", version.getDatabaseDriverName(context));
    assertEquals("2.1.7", version.getDatabaseDriverVersion(context));
    assertEquals(32, version.getServerBits(context));
    assertEquals("Central", version.getLicenseApplication(context));
    // Type code 1 and the text in-memory are returned whether or not the version is open, as
    // gettersThrowBeforeOpenAndAfterClose shows.
    assertEquals(1, version.getServerTypeCode(context));
    assertEquals("in-memory", version.getServerType(context));
    version.close(context);
  }

  @Test
  public void imageNamesBeforeAndAfterOpen() throws Exception
  {
    Page.create(context, "home", "", "", "");
    Page page = new Page("home", "en", "html");
    // Before open, the image name includes the language and format given to the constructor; an
    // empty language and a null format leave just page.home.
    assertEquals("page.home_en-html", page.getImageName());
    assertEquals("page.home", new Page("home", "", null).getImageName());
    page.open(context);
    // Once the page is opened, the image name drops the language and format parts.
    assertEquals("page.home", page.getImageName());
    Resource banner = new Resource("banner", null, "image/png");
    // A null language leaves out the underscore part, giving resource.banner-image/png.
    assertEquals("resource.banner-image/png", banner.getImageName());
    banner.open(context);
    assertEquals("resource.banner", banner.getImageName());
  }

  @Test
  public void gettersThrowBeforeOpenAndAfterClose() throws Exception
  {
    Page.create(context, "home", "", "", "");
    Page page = new Page("home");
    Resource logo = new Resource("logo");
    Store store = new Store("STORE");
    // Two rounds show that close returns each object to its unopened state, so the same failures
    // repeat.
    for (int round = 0; round < 2; round++)
    {
      // On unopened objects, Page and Resource contents and the Store icon throw
      // NullPointerException, while page remove throws MatrixException.
      try { page.getContents(context); fail("page contents read"); } catch (NullPointerException e) { }
      try { page.remove(context); fail("page removed"); } catch (MatrixException e) { }
      try { logo.getContents(context); fail("resource contents read"); } catch (NullPointerException e) { }
      try { store.getIcon(); fail("store icon read"); } catch (NullPointerException e) { }
      page.open(context);
      logo.open(context);
      store.open(context);
      assertEquals("", page.getContents(context));
      assertEquals(0, store.getIcon().length);
      page.close(context);
      logo.close(context);
      store.close(context);
    }
    // Every remove above failed, so the page is still there.
    assertTrue(page.exists(context));

    ServerVersion version = new ServerVersion();
    // ServerVersion getters throw MatrixException before open and after close, except for the type
    // code and type.
    try { version.getVersion(context); fail("version read before open"); } catch (MatrixException e) { }
    try { version.getServerBits(context); fail("bits read before open"); } catch (MatrixException e) { }
    assertEquals(1, version.getServerTypeCode(context));
    assertEquals("in-memory", version.getServerType(context));
    version.open(context);
    version.close(context);
    try { version.getUser(context); fail("user read after close"); } catch (MatrixException e) { }
  }

  @Test
  public void editsReachTheServerOnlyThroughUpdate() throws Exception
  {
    Page.create(context, "home", "old", "text/plain", "old text");
    Page page = new Page("home");
    page.open(context);
    page.setDescription(context, "new");
    page.setMimeType(context, "text/html");
    page.setContents(context, "new text");
    // Closing without update discards all three edits, so the old description and contents remain
    // on the server.
    page.close(context);
    page.open(context);
    assertEquals("old", page.getDescription(context));
    assertEquals("old text", read(Page.getContentsAsStream(context, "home")));
    page.setDescription(context, "new");
    page.setContents(context, "new text");
    page.update(context);
    page.close(context);
    page.open(context);
    assertEquals("new", page.getDescription(context));
    // The MIME type edit was dropped at the first close and never repeated, so it stays
    // text/plain.
    assertEquals("text/plain", page.getMimeType(context));
    assertEquals("new text", page.getContents(context));
  }

  @Test
  public void unknownNamesAndExistingPagesAreRefused() throws Exception
  {
    Page.create(context, "home", "first", "", "");
    try
    {
      // Creating a page that already exists throws with the page's name in the message and leaves
      // the first page's description in place.
      Page.create(context, "home", "second", "", "");
      fail("created a page that exists");
    }
    catch (MatrixException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("home"));
    }
    Page page = new Page("home");
    page.open(context);
    assertEquals("first", page.getDescription(context));
    try
    {
      // An FCS name with no entry in fcsLocations throws with that name in the message.
      new Store("STORE").getPreferedLocation(context, "fcs9");
      fail("location for an unknown FCS");
    }
    catch (MatrixException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("fcs9"));
    }
    try
    {
      // Opening a resource the server does not have throws, and the message names it.
      new Resource("nothing").open(context);
      fail("opened an unknown resource");
    }
    catch (MatrixException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("nothing"));
    }
  }
}
