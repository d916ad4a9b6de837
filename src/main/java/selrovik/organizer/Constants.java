package selrovik.organizer;

public class Constants {
    /**
     * The recommendations server. The system property server.address points it elsewhere, such as
     * at the stub server in stubs/ on this machine.
     */
    public static final String SERVER_ADDRESS = System.getProperty("server.address",
            "http://203.0.113.10:8080/recommended/");

    /**
     * Store package names used while no recommendations are loaded.
     */
    public static final String RECOMMENDED1 = "selrovik.chancellery";
    public static final String RECOMMENDED2 = "selrovik.bookmarks";
    public static final String RECOMMENDED3 = "truefunapps.notebook";
}
