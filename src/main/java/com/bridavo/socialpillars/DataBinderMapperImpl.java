/*
 * Turns an Android layout resource id and an inflated root view into the binding object for that
 * layout, as a DataBinderMapper for the AndroidX data binding library. A resource id is first
 * folded into a local number from 1 to 22 through INTERNAL_LAYOUT_ID_LOOKUP, and that number picks
 * a switch case. The view's tag must then equal the exact literal for that layout, or an exception
 * is thrown. getLayoutId runs the other way, from tag string to resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a BR number back into its name through
 * InnerBrLookup. All tables are static and filled once, so a layout is handled only when it
 * appears in the constants, both tables and the switch alike.
 */
package com.bridavo.socialpillars;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.databinding.EventsImageLayoutBindingImpl;
import com.bridavo.socialpillars.databinding.EventsItemsListBindingImpl;
import com.bridavo.socialpillars.databinding.FeedListItemsBindingImpl;
import com.bridavo.socialpillars.databinding.FragmentAddNewRequirementBindingImpl;
import com.bridavo.socialpillars.databinding.FragmentCreateProjectBindingImpl;
import com.bridavo.socialpillars.databinding.FragmentEditCreateEventsBindingImpl;
import com.bridavo.socialpillars.databinding.FragmentEventDetailsBindingImpl;
import com.bridavo.socialpillars.databinding.FragmentEventsBindingImpl;
import com.bridavo.socialpillars.databinding.FragmentHomeFeedEventsBindingImpl;
import com.bridavo.socialpillars.databinding.FragmentProfileBindingImpl;
import com.bridavo.socialpillars.databinding.FragmentProjectDetailsBindingImpl;
import com.bridavo.socialpillars.databinding.FragmentProjectsBindingImpl;
import com.bridavo.socialpillars.databinding.FragmentRequirementsBindingImpl;
import com.bridavo.socialpillars.databinding.ItemCommentsBindingImpl;
import com.bridavo.socialpillars.databinding.ItemGalleryBindingImpl;
import com.bridavo.socialpillars.databinding.ItemPostImageBindingImpl;
import com.bridavo.socialpillars.databinding.ItemRequirementListBindingImpl;
import com.bridavo.socialpillars.databinding.ItemVolunteerListUserBindingImpl;
import com.bridavo.socialpillars.databinding.LayoutCaptureImagesBindingImpl;
import com.bridavo.socialpillars.databinding.LayoutVolunteerAddBindingImpl;
import com.bridavo.socialpillars.databinding.ProjectListItemsBindingImpl;
import com.bridavo.socialpillars.databinding.TagLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static tables, so any instance gives the
 * same answers as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_EVENTSIMAGELAYOUT = 1;

  private static final int LAYOUT_EVENTSITEMSLIST = 2;

  private static final int LAYOUT_FEEDLISTITEMS = 3;

  private static final int LAYOUT_FRAGMENTADDNEWREQUIREMENT = 4;

  private static final int LAYOUT_FRAGMENTCREATEPROJECT = 5;

  private static final int LAYOUT_FRAGMENTEDITCREATEEVENTS = 6;

  private static final int LAYOUT_FRAGMENTEVENTDETAILS = 7;

  private static final int LAYOUT_FRAGMENTEVENTS = 8;

  private static final int LAYOUT_FRAGMENTHOMEFEEDEVENTS = 9;

  private static final int LAYOUT_FRAGMENTPROFILE = 10;

  private static final int LAYOUT_FRAGMENTPROJECTDETAILS = 11;

  private static final int LAYOUT_FRAGMENTPROJECTS = 12;

  private static final int LAYOUT_FRAGMENTREQUIREMENTS = 13;

  private static final int LAYOUT_ITEMCOMMENTS = 14;

  private static final int LAYOUT_ITEMGALLERY = 15;

  private static final int LAYOUT_ITEMPOSTIMAGE = 16;

  private static final int LAYOUT_ITEMREQUIREMENTLIST = 17;

  private static final int LAYOUT_ITEMVOLUNTEERLISTUSER = 18;

  private static final int LAYOUT_LAYOUTCAPTUREIMAGES = 19;

  private static final int LAYOUT_LAYOUTVOLUNTEERADD = 20;

  private static final int LAYOUT_PROJECTLISTITEMS = 21;

  private static final int LAYOUT_TAGLAYOUT = 22;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ constants. The initial capacity of 22
   * matches the 22 puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Filled once when the class loads, and each resource id gets a distinct local number for the
    // switch in getDataBinder. For example, R.layout.item_gallery maps to 15 and reaches case
    // LAYOUT_ITEMGALLERY.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_image_layout, LAYOUT_EVENTSIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_items_list, LAYOUT_EVENTSITEMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_list_items, LAYOUT_FEEDLISTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_new_requirement, LAYOUT_FRAGMENTADDNEWREQUIREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_project, LAYOUT_FRAGMENTCREATEPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_create_events, LAYOUT_FRAGMENTEDITCREATEEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_details, LAYOUT_FRAGMENTEVENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_feed_events, LAYOUT_FRAGMENTHOMEFEEDEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_details, LAYOUT_FRAGMENTPROJECTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_projects, LAYOUT_FRAGMENTPROJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_requirements, LAYOUT_FRAGMENTREQUIREMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comments, LAYOUT_ITEMCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_image, LAYOUT_ITEMPOSTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_requirement_list, LAYOUT_ITEMREQUIREMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_volunteer_list_user, LAYOUT_ITEMVOLUNTEERLISTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_capture_images, LAYOUT_LAYOUTCAPTUREIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_volunteer_add, LAYOUT_LAYOUTVOLUNTEERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_list_items, LAYOUT_PROJECTLISTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_layout, LAYOUT_TAGLAYOUT);
  }

  /**
   * Builds the binding for a single root view. It looks up the local number, requires a non-null
   * tag, and then checks the tag string before it constructs the matching BindingImpl. The method
   * returns null for a layout id that is not in the table, and it throws for a known layout whose
   * view has a missing or wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which fails the > 0 test and falls through to return null
    // without ever reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and for them a null tag is a hard error rather
      // than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one literal for its layout. A view tagged for any
      // other layout, such as "layout/tag_layout_0" reaching the item_gallery case, raises
      // IllegalArgumentException with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_EVENTSIMAGELAYOUT: {
          // equals is called on the literal and not on the tag, so a tag that is not a String
          // simply fails the comparison instead of causing a ClassCastException.
          if ("layout/events_image_layout_0".equals(tag)) {
            return new EventsImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for events_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTSITEMSLIST: {
          if ("layout/events_items_list_0".equals(tag)) {
            return new EventsItemsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for events_items_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDLISTITEMS: {
          if ("layout/feed_list_items_0".equals(tag)) {
            return new FeedListItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_list_items is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDNEWREQUIREMENT: {
          if ("layout/fragment_add_new_requirement_0".equals(tag)) {
            return new FragmentAddNewRequirementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_new_requirement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEPROJECT: {
          if ("layout/fragment_create_project_0".equals(tag)) {
            return new FragmentCreateProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_project is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCREATEEVENTS: {
          if ("layout/fragment_edit_create_events_0".equals(tag)) {
            return new FragmentEditCreateEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_create_events is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTDETAILS: {
          if ("layout/fragment_event_details_0".equals(tag)) {
            return new FragmentEventDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTS: {
          if ("layout/fragment_events_0".equals(tag)) {
            return new FragmentEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFEEDEVENTS: {
          if ("layout/fragment_home_feed_events_0".equals(tag)) {
            return new FragmentHomeFeedEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_feed_events is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROJECTDETAILS: {
          if ("layout/fragment_project_details_0".equals(tag)) {
            return new FragmentProjectDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_project_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROJECTS: {
          if ("layout/fragment_projects_0".equals(tag)) {
            return new FragmentProjectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_projects is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUIREMENTS: {
          if ("layout/fragment_requirements_0".equals(tag)) {
            return new FragmentRequirementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_requirements is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTS: {
          if ("layout/item_comments_0".equals(tag)) {
            return new ItemCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERY: {
          if ("layout/item_gallery_0".equals(tag)) {
            return new ItemGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTIMAGE: {
          if ("layout/item_post_image_0".equals(tag)) {
            return new ItemPostImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREQUIREMENTLIST: {
          if ("layout/item_requirement_list_0".equals(tag)) {
            return new ItemRequirementListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_requirement_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOLUNTEERLISTUSER: {
          if ("layout/item_volunteer_list_user_0".equals(tag)) {
            return new ItemVolunteerListUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_volunteer_list_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAPTUREIMAGES: {
          if ("layout/layout_capture_images_0".equals(tag)) {
            return new LayoutCaptureImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_capture_images is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVOLUNTEERADD: {
          if ("layout/layout_volunteer_add_0".equals(tag)) {
            return new LayoutVolunteerAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_volunteer_add is invalid. Received: " + tag);
        }
        case  LAYOUT_PROJECTLISTITEMS: {
          if ("layout/project_list_items_0".equals(tag)) {
            return new ProjectListItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for project_list_items is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGLAYOUT: {
          if ("layout/tag_layout_0".equals(tag)) {
            return new TagLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tag_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, because every local number from 1 to 22
    // has a case that either returns or throws.
    return null;
  }

  /**
   * Variant for a root made of several views. It gives null for a null or empty array. For a known
   * layout it only checks that the first view has a tag and throws if it does not. No binding
   * object is built on any path, so the method either throws or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard makes the views[0] read below safe from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method, so unknown ids skip the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse mapping from a root view's tag string to its R.layout id. For example,
   * "layout/item_gallery_0" gives R.layout.item_gallery, while null or any string not in the
   * table, such as "layout/item_gallery_1", gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing key returns null from the HashMap, and the ternary below turns that into 0 so that
    // unboxing never throws.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id back into its name, for example 5 gives "event_details". Any id outside 0 to 18
   * gives null from SparseArray.get, and null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a fresh instance of the base-adapters
   * mapper from the data binding library. This mapper declares no other dependencies.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table is built when convertBrIdToString first reads sKeys, because a nested class is
   * initialised on first use. Its entries mirror BR's constants one for one, and if the two
   * disagree, ids turn into the wrong names.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 19 fits the ids 0 through 18 exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "comments");
      sKeys.put(3, "details");
      sKeys.put(4, "eventDetails");
      sKeys.put(5, "event_details");
      sKeys.put(6, "eventsList");
      sKeys.put(7, "fragment");
      sKeys.put(8, "imageUrl");
      sKeys.put(9, "info");
      sKeys.put(10, "post");
      sKeys.put(11, "projectList");
      sKeys.put(12, "project_details");
      sKeys.put(13, "project_request");
      sKeys.put(14, "tag_list");
      sKeys.put(15, "url");
      sKeys.put(16, "user");
      sKeys.put(17, "userInfo");
      sKeys.put(18, "view");
    }
  }

  /**
   * The table is built on the first getLayoutId call. Each key must match the literal tested in
   * the corresponding getDataBinder case, so that a tag resolved here is also accepted there when
   * the binding is created.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 22 rounds up to a 32-slot table, whose threshold at the default 0.75 load
     * factor is 24. That holds all 22 entries without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/events_image_layout_0", com.bridavo.socialpillars.R.layout.events_image_layout);
      sKeys.put("layout/events_items_list_0", com.bridavo.socialpillars.R.layout.events_items_list);
      sKeys.put("layout/feed_list_items_0", com.bridavo.socialpillars.R.layout.feed_list_items);
      sKeys.put("layout/fragment_add_new_requirement_0", com.bridavo.socialpillars.R.layout.fragment_add_new_requirement);
      sKeys.put("layout/fragment_create_project_0", com.bridavo.socialpillars.R.layout.fragment_create_project);
      sKeys.put("layout/fragment_edit_create_events_0", com.bridavo.socialpillars.R.layout.fragment_edit_create_events);
      sKeys.put("layout/fragment_event_details_0", com.bridavo.socialpillars.R.layout.fragment_event_details);
      sKeys.put("layout/fragment_events_0", com.bridavo.socialpillars.R.layout.fragment_events);
      sKeys.put("layout/fragment_home_feed_events_0", com.bridavo.socialpillars.R.layout.fragment_home_feed_events);
      sKeys.put("layout/fragment_profile_0", com.bridavo.socialpillars.R.layout.fragment_profile);
      sKeys.put("layout/fragment_project_details_0", com.bridavo.socialpillars.R.layout.fragment_project_details);
      sKeys.put("layout/fragment_projects_0", com.bridavo.socialpillars.R.layout.fragment_projects);
      sKeys.put("layout/fragment_requirements_0", com.bridavo.socialpillars.R.layout.fragment_requirements);
      sKeys.put("layout/item_comments_0", com.bridavo.socialpillars.R.layout.item_comments);
      sKeys.put("layout/item_gallery_0", com.bridavo.socialpillars.R.layout.item_gallery);
      sKeys.put("layout/item_post_image_0", com.bridavo.socialpillars.R.layout.item_post_image);
      sKeys.put("layout/item_requirement_list_0", com.bridavo.socialpillars.R.layout.item_requirement_list);
      sKeys.put("layout/item_volunteer_list_user_0", com.bridavo.socialpillars.R.layout.item_volunteer_list_user);
      sKeys.put("layout/layout_capture_images_0", com.bridavo.socialpillars.R.layout.layout_capture_images);
      sKeys.put("layout/layout_volunteer_add_0", com.bridavo.socialpillars.R.layout.layout_volunteer_add);
      sKeys.put("layout/project_list_items_0", com.bridavo.socialpillars.R.layout.project_list_items);
      sKeys.put("layout/tag_layout_0", com.bridavo.socialpillars.R.layout.tag_layout);
    }
  }
}
