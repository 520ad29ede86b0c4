package unnamed;


/** The PARAMETERS model of the Ethernet status view: the data service the view reads through. */
public interface ViewParameters {
    Owner getModel();
}
