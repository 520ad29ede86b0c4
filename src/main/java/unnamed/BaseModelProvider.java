/*
 * Base for providers that build validatable models for a component kind. A subclass supplies
 * createModel(kind, descriptor), and the public createModel(kind) names the descriptor after the
 * component's address and location and binds it to the shared service manager. The owner provider
 * is used to look up sibling models. createScope joins the presentation owner with a hierarchy
 * node built from the location and the optional identity.
 */
package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.NamedTypeBinding;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.ValidatableModel;

public abstract class BaseModelProvider
{
  private ModelProvider owner;
  private ModelEntry bus;
  private Changeable locationSource;
  private AddressBearing addressSource;
  private ConfigurableComponent identitySource;
  private ServiceManager serviceManager;

  public BaseModelProvider()
  {
  }

  /**
   * Runs the argument through TextUtil.translate, drops the first two characters of the result and
   * returns the rest encoded with the platform default charset. A result shorter than two
   * characters throws StringIndexOutOfBoundsException.
   */
  public static byte[] loadBytes(String paramString)
  {
    String str;
    return (str = TextUtil.translate("/.", paramString)).substring(2).getBytes();
  }

  public ValidatableModel createModel(ComponentKind kind)
  {
    String str = describeKey(kind);

    return createModel(kind, new NamedTypeBinding(str, this.serviceManager));
  }

  public BaseModelProvider(ModelProvider provider, ModelEntry entry, AddressBearing address, Changeable location, ConfigurableComponent identity, ServiceManager services)
  {
    // The identity source is left out of the check because it may be null; createHierarchyNode
    // then builds a node without an ID.
    Preconditions.checkNoNulls(new Object[] { provider, entry, address, location, services });

    this.owner = provider;
    this.bus = entry;
    this.locationSource = location;
    this.addressSource = address;
    this.identitySource = identity;
    this.serviceManager = services;
  }

  public ModelProvider getOwner() {
    return this.owner;
  }

  protected ModelEntry getBus() {
    return this.bus;
  }

  protected Changeable getLocationSource() {
    return this.locationSource;
  }

  protected AddressBearing getAddressSource() {
    return this.addressSource;
  }

  protected ConfigurableComponent getIdentitySource()
  {
    return this.identitySource;
  }

  protected ServiceManager getServiceManager()
  {
    return this.serviceManager;
  }

  protected ValidatableModel getModelFor(ComponentKind kind, ColorKey slot)
  {
    return this.owner.getModel(kind, slot, true);
  }

  protected ValidatableModel getDefaultModel(ComponentKind kind) {
    return this.owner.getModel(kind, ColorKey.DEFAULT, true);
  }

  protected String describeKey(ComponentKind kind) {
    // For a kind whose string is PRESENTATION, with address A and location L, this returns
    // PRESENTATION(A/L).
    return kind + "(" + getAddressSource().getAddress() + "/" + getLocationSource().getLocation() + ")";
  }

  protected abstract ValidatableModel createModel(ComponentKind kind, ServiceDescriptor descriptor);

  protected Owner getPresentation()
  {
    // Throws ClassCastException if the owner's primary presentation model is not a
    // PresentationModel.
    return ((PresentationModel)getModelFor(ComponentKind.PRESENTATION, ColorKey.PRIMARY)).getOwner();
  }

  protected HierarchyNode createHierarchyNode()
  {
    if (getIdentitySource() == null)
    {
      return new HierarchyNode(ComponentContext.of(getLocationSource().getLocation()));
    }

    return new HierarchyNode(ComponentContext.of(getLocationSource().getLocation()), getIdentitySource().getID());
  }

  protected Scope createScope()
  {
    return new Scope(getPresentation(), createHierarchyNode());
  }
}
