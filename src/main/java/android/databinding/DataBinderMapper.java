/*
 * Translates between three kinds of identifiers used by Android data binding. A layout resource id
 * becomes a binding object for a view that is already inflated, a layout tag string becomes a
 * layout resource id, and a numeric binding-variable id becomes its name. getLayoutId and
 * getDataBinder both work on R.layout constants, so the id that getLayoutId returns for a known
 * tag can be passed straight to getDataBinder. Unknown input does not throw in any of the lookups;
 * each one falls back to null or 0. The class keeps no mutable state, and its only stored data is
 * the fixed static name table in InnerBrLookup.
 */
package android.databinding;

import android.view.View;

import com.quataro.zaoshengbao.databinding.ActivityContainerBinding;
import com.quataro.zaoshengbao.databinding.ActivityLoginBinding;
import com.quataro.zaoshengbao.databinding.ActivityScanQrcodeBinding;
import com.quataro.zaoshengbao.databinding.ActivityWebviewBinding;
import com.quataro.zaoshengbao.databinding.DialogMemberBinding;
import com.quataro.zaoshengbao.databinding.DrawerItemCheckBoxBinding;
import com.quataro.zaoshengbao.databinding.FragmentAboutBinding;
import com.quataro.zaoshengbao.databinding.FragmentAddClueBinding;
import com.quataro.zaoshengbao.databinding.FragmentBranchCustomBinding;
import com.quataro.zaoshengbao.databinding.FragmentClueDetailBinding;
import com.quataro.zaoshengbao.databinding.FragmentClueListBinding;
import com.quataro.zaoshengbao.databinding.FragmentClueMainBinding;
import com.quataro.zaoshengbao.databinding.FragmentClueMainNewBinding;
import com.quataro.zaoshengbao.databinding.FragmentClueQrcodeBinding;
import com.quataro.zaoshengbao.databinding.FragmentClueSummaryListBinding;
import com.quataro.zaoshengbao.databinding.FragmentClueTabBinding;
import com.quataro.zaoshengbao.databinding.FragmentCompleteInfoBinding;
import com.quataro.zaoshengbao.databinding.FragmentCompleteInfoForShowBinding;
import com.quataro.zaoshengbao.databinding.FragmentDemoBinding;
import com.quataro.zaoshengbao.databinding.FragmentEditEventShowInfoBinding;
import com.quataro.zaoshengbao.databinding.FragmentEditShowInfoBinding;
import com.quataro.zaoshengbao.databinding.FragmentExhibitionListBinding;
import com.quataro.zaoshengbao.databinding.FragmentExhibitionMainBinding;
import com.quataro.zaoshengbao.databinding.FragmentExhibitionOnlinePromoBinding;
import com.quataro.zaoshengbao.databinding.FragmentExtendPromoAnsBinding;
import com.quataro.zaoshengbao.databinding.FragmentExtendPromoInfoBinding;
import com.quataro.zaoshengbao.databinding.FragmentKnownDetailBinding;
import com.quataro.zaoshengbao.databinding.FragmentKnownMainBinding;
import com.quataro.zaoshengbao.databinding.FragmentManageBinding;
import com.quataro.zaoshengbao.databinding.FragmentMyPromoListBinding;
import com.quataro.zaoshengbao.databinding.FragmentPromoListBinding;
import com.quataro.zaoshengbao.databinding.FragmentRecyclerViewBinding;
import com.quataro.zaoshengbao.databinding.FragmentSlaveClueListBinding;
import com.quataro.zaoshengbao.databinding.FragmentSlaveDetailBinding;
import com.quataro.zaoshengbao.databinding.FragmentSlaveInfoBinding;
import com.quataro.zaoshengbao.databinding.FragmentSlaveListBinding;
import com.quataro.zaoshengbao.databinding.FragmentSlaveQrcodeBinding;
import com.quataro.zaoshengbao.databinding.FragmentUserCenterBinding;
import com.quataro.zaoshengbao.databinding.FragmentUserInfoBinding;
import com.quataro.zaoshengbao.databinding.ItemBranchCustomTempletBinding;
import com.quataro.zaoshengbao.databinding.ItemClueDatedListBinding;
import com.quataro.zaoshengbao.databinding.ItemClueEventBinding;
import com.quataro.zaoshengbao.databinding.ItemClueListBinding;
import com.quataro.zaoshengbao.databinding.ItemClueMainCardBinding;
import com.quataro.zaoshengbao.databinding.ItemClueMainCardStatusBinding;
import com.quataro.zaoshengbao.databinding.ItemClueMainListBinding;
import com.quataro.zaoshengbao.databinding.ItemClueSummaryListBinding;
import com.quataro.zaoshengbao.databinding.ItemClueTemplateBinding;
import com.quataro.zaoshengbao.databinding.ItemExhibitionListBinding;
import com.quataro.zaoshengbao.databinding.ItemExhibitionMainBinding;
import com.quataro.zaoshengbao.databinding.ItemExhibitionTemplateSelectBinding;
import com.quataro.zaoshengbao.databinding.ItemKnownWithImageBinding;
import com.quataro.zaoshengbao.databinding.ItemKnownWithoutImageBinding;
import com.quataro.zaoshengbao.databinding.ItemMyPromoListBinding;
import com.quataro.zaoshengbao.databinding.ItemPromoListBinding;
import com.quataro.zaoshengbao.databinding.ItemShareToAppsBinding;
import com.quataro.zaoshengbao.databinding.ItemShowLessonBinding;
import com.quataro.zaoshengbao.databinding.ItemSlaveClueListBinding;
import com.quataro.zaoshengbao.databinding.ItemSlaveListBinding;
import com.quataro.zaoshengbao.databinding.ViewEmptyBinding;
import com.quataro.zaoshengbao.databinding.ViewErrorBinding;
import com.quataro.zaoshengbao.databinding.ViewImageBinding;
import com.quataro.zaoshengbao.databinding.ViewLoadingBinding;

/**
 * A package-private class with a public no-argument constructor and no instance fields, so every
 * instance behaves the same and callers can create or share one freely. Each of the three lookups
 * is a pure function of its arguments and the fixed tables written into the code.
 */
class DataBinderMapper  {
  /**
   * Holds the minimum Android API level, 19. None of the lookups below reads it, so changing it
   * does not alter how any tag, layout id or variable id is resolved here.
   */
  final static int TARGET_MIN_SDK = 19;
  /**
   * The constructor does nothing, so no setup is needed before calling any lookup.
   */
  public DataBinderMapper() {
  }
  /**
   * Returns the binding for the given layout by calling that binding class's static bind with the
   * view and the component; the component is passed through without being inspected. The class is
   * chosen from layoutId alone, never from the view, so the caller must pass a view that was
   * inflated from exactly that layout.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Every case label is an R.layout field, and Java accepts only constant expressions as case
    // labels, so this compiles only while those fields are compile-time constants. Two layouts
    // sharing one id value would be a duplicate-label compile error. A new layout that needs a
    // binding needs an import and a case here, plus a tag entry in getLayoutId.
    switch(layoutId) {
      // Every case has the same shape: one bind call with the view first and the component second,
      // returned at once, so no case falls through into the next.
      case com.quataro.zaoshengbao.R.layout.activity_container: {
        return ActivityContainerBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.activity_login: {
        return ActivityLoginBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.activity_scan_qrcode: {
        return ActivityScanQrcodeBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.activity_webview: {
        return ActivityWebviewBinding.bind(view, bindingComponent);
      }
      // dialog_member and drawer_item_check_box sit between the activity and fragment cases only
      // because the layout names are in alphabetical order; the position of a case has no effect
      // on the result.
      case com.quataro.zaoshengbao.R.layout.dialog_member: {
        return DialogMemberBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.drawer_item_check_box: {
        return DrawerItemCheckBoxBinding.bind(view, bindingComponent);
      }
      // Fragment layouts resolve exactly like the activity layouts above; no group of layouts gets
      // special handling.
      case com.quataro.zaoshengbao.R.layout.fragment_about: {
        return FragmentAboutBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_add_clue: {
        return FragmentAddClueBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_branch_custom: {
        return FragmentBranchCustomBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_clue_detail: {
        return FragmentClueDetailBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_clue_list: {
        return FragmentClueListBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_clue_main: {
        return FragmentClueMainBinding.bind(view, bindingComponent);
      }
      // fragment_clue_main and fragment_clue_main_new are separate layouts with separate binding
      // classes. Passing one layout's id for a view inflated from the other would select the wrong
      // class.
      case com.quataro.zaoshengbao.R.layout.fragment_clue_main_new: {
        return FragmentClueMainNewBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_clue_qrcode: {
        return FragmentClueQrcodeBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_clue_summary_list: {
        return FragmentClueSummaryListBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_clue_tab: {
        return FragmentClueTabBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_complete_info: {
        return FragmentCompleteInfoBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_complete_info_for_show: {
        return FragmentCompleteInfoForShowBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_demo: {
        return FragmentDemoBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_edit_event_show_info: {
        return FragmentEditEventShowInfoBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_edit_show_info: {
        return FragmentEditShowInfoBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_exhibition_list: {
        return FragmentExhibitionListBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_exhibition_main: {
        return FragmentExhibitionMainBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_exhibition_online_promo: {
        return FragmentExhibitionOnlinePromoBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_extend_promo_ans: {
        return FragmentExtendPromoAnsBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_extend_promo_info: {
        return FragmentExtendPromoInfoBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_known_detail: {
        return FragmentKnownDetailBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_known_main: {
        return FragmentKnownMainBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_manage: {
        return FragmentManageBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_my_promo_list: {
        return FragmentMyPromoListBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_promo_list: {
        return FragmentPromoListBinding.bind(view, bindingComponent);
      }
      // fragment_recycler_view is handled the same way; nothing in this method depends on which
      // widgets a layout contains.
      case com.quataro.zaoshengbao.R.layout.fragment_recycler_view: {
        return FragmentRecyclerViewBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_slave_clue_list: {
        return FragmentSlaveClueListBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_slave_detail: {
        return FragmentSlaveDetailBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_slave_info: {
        return FragmentSlaveInfoBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_slave_list: {
        return FragmentSlaveListBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_slave_qrcode: {
        return FragmentSlaveQrcodeBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_user_center: {
        return FragmentUserCenterBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.fragment_user_info: {
        return FragmentUserInfoBinding.bind(view, bindingComponent);
      }
      // Layouts whose names start with item_ are mapped exactly like the screen layouts above; the
      // switch does not distinguish a list row from a full screen.
      case com.quataro.zaoshengbao.R.layout.item_branch_custom_templet: {
        return ItemBranchCustomTempletBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.item_clue_dated_list: {
        return ItemClueDatedListBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.item_clue_event: {
        return ItemClueEventBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.item_clue_list: {
        return ItemClueListBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.item_clue_main_card: {
        return ItemClueMainCardBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.item_clue_main_card_status: {
        return ItemClueMainCardStatusBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.item_clue_main_list: {
        return ItemClueMainListBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.item_clue_summary_list: {
        return ItemClueSummaryListBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.item_clue_template: {
        return ItemClueTemplateBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.item_exhibition_list: {
        return ItemExhibitionListBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.item_exhibition_main: {
        return ItemExhibitionMainBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.item_exhibition_template_select: {
        return ItemExhibitionTemplateSelectBinding.bind(view, bindingComponent);
      }
      // item_known_with_image and item_known_without_image are distinct layouts, each with its own
      // binding class. The caller must pass the id of the layout that was actually inflated.
      case com.quataro.zaoshengbao.R.layout.item_known_with_image: {
        return ItemKnownWithImageBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.item_known_without_image: {
        return ItemKnownWithoutImageBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.item_my_promo_list: {
        return ItemMyPromoListBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.item_promo_list: {
        return ItemPromoListBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.item_share_to_apps: {
        return ItemShareToAppsBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.item_show_lesson: {
        return ItemShowLessonBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.item_slave_clue_list: {
        return ItemSlaveClueListBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.item_slave_list: {
        return ItemSlaveListBinding.bind(view, bindingComponent);
      }
      // The shared view_ layouts (empty, error, image, loading) are ordinary cases as well.
      case com.quataro.zaoshengbao.R.layout.view_empty: {
        return ViewEmptyBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.view_error: {
        return ViewErrorBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.view_image: {
        return ViewImageBinding.bind(view, bindingComponent);
      }
      case com.quataro.zaoshengbao.R.layout.view_loading: {
        // Last binding case. A new case can go anywhere in the switch, but its id must not repeat
        // any existing label.
        return ViewLoadingBinding.bind(view, bindingComponent);
      }
    }
    // Reached for any layoutId that has no case, including the 0 that getLayoutId returns for an
    // unknown tag, since Android resource ids are never 0. Callers get null rather than an
    // exception and must check for it.
    return null;
  }
  /**
   * Overload for a layout bound across several root views. It returns null for every layout id and
   * every array, including a null or empty one, so no layout gets a multi-root binding through
   * this path.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Resolves a tag of the form layout/<name>_0 to its layout id. Matching is exact and case
   * sensitive. For example, "layout/view_error_0" yields R.layout.view_error, while
   * "view_error_0", "layout/view_error_1" and "LAYOUT/view_error_0" all end at return 0.
   */
  int getLayoutId(String tag) {
    // A null tag is answered with 0 up front because calling hashCode on null would throw
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Hashing first lets the switch jump to at most one candidate instead of comparing the tag
    // with every known string in turn. Java uses the same two-step shape for a switch over
    // strings.
    final int code = tag.hashCode();
    // A case value only narrows the search, because a different string may share the hash. Each
    // case therefore confirms the match with equals and breaks on a mismatch. If a new tag's hash
    // equalled an existing case value, its check would have to go inside that same case, since
    // Java rejects duplicate case labels.
    switch(code) {
      // Case values appear in ascending numeric order. The order does not affect the result, but
      // it makes it easy to see where a new case belongs and whether its value is already taken.
      case -2140728604: {
        // The literal must match the tag text exactly, including the "layout/" prefix and the "_0"
        // suffix. Renaming a layout changes its R.layout field and this string, and the case value
        // must change with them because it is compared with tag.hashCode().
        if(tag.equals("layout/view_error_0")) {
          return com.quataro.zaoshengbao.R.layout.view_error;
        }
        // This uses break, not return, so a hash match with the wrong text leaves the switch and
        // ends at the final return 0, the same outcome as a hash that matches no case.
        break;
      }
      case -2113066647: {
        if(tag.equals("layout/item_exhibition_template_select_0")) {
          return com.quataro.zaoshengbao.R.layout.item_exhibition_template_select;
        }
        break;
      }
      case -2079365983: {
        if(tag.equals("layout/fragment_slave_list_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_slave_list;
        }
        break;
      }
      case -2076897661: {
        if(tag.equals("layout/fragment_slave_clue_list_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_slave_clue_list;
        }
        break;
      }
      case -2051682543: {
        if(tag.equals("layout/fragment_slave_qrcode_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_slave_qrcode;
        }
        break;
      }
      case -2050125477: {
        if(tag.equals("layout/fragment_clue_qrcode_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_clue_qrcode;
        }
        break;
      }
      case -1853872153: {
        if(tag.equals("layout/item_clue_summary_list_0")) {
          return com.quataro.zaoshengbao.R.layout.item_clue_summary_list;
        }
        break;
      }
      case -1819670978: {
        if(tag.equals("layout/item_slave_list_0")) {
          return com.quataro.zaoshengbao.R.layout.item_slave_list;
        }
        break;
      }
      case -1817732286: {
        if(tag.equals("layout/drawer_item_check_box_0")) {
          return com.quataro.zaoshengbao.R.layout.drawer_item_check_box;
        }
        break;
      }
      case -1645188613: {
        // fragment_complete_info and fragment_complete_info_for_show have different hashes and
        // land in separate cases. A tag for one never matches the other because equals compares
        // the whole string, not a prefix.
        if(tag.equals("layout/fragment_complete_info_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_complete_info;
        }
        break;
      }
      case -1578556814: {
        if(tag.equals("layout/fragment_add_clue_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_add_clue;
        }
        break;
      }
      case -1412104428: {
        if(tag.equals("layout/fragment_slave_detail_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_slave_detail;
        }
        break;
      }
      case -1410547362: {
        if(tag.equals("layout/fragment_clue_detail_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_clue_detail;
        }
        break;
      }
      case -1330026830: {
        if(tag.equals("layout/item_known_without_image_0")) {
          return com.quataro.zaoshengbao.R.layout.item_known_without_image;
        }
        break;
      }
      case -1267483752: {
        if(tag.equals("layout/item_exhibition_list_0")) {
          return com.quataro.zaoshengbao.R.layout.item_exhibition_list;
        }
        break;
      }
      case -1246546445: {
        if(tag.equals("layout/item_exhibition_main_0")) {
          return com.quataro.zaoshengbao.R.layout.item_exhibition_main;
        }
        break;
      }
      case -1239736130: {
        if(tag.equals("layout/fragment_demo_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_demo;
        }
        break;
      }
      case -1028160874: {
        if(tag.equals("layout/activity_scan_qrcode_0")) {
          return com.quataro.zaoshengbao.R.layout.activity_scan_qrcode;
        }
        break;
      }
      case -946584532: {
        if(tag.equals("layout/fragment_extend_promo_ans_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_extend_promo_ans;
        }
        break;
      }
      case -873896924: {
        if(tag.equals("layout/fragment_clue_summary_list_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_clue_summary_list;
        }
        break;
      }
      case -782713369: {
        if(tag.equals("layout/fragment_clue_main_new_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_clue_main_new;
        }
        break;
      }
      case -652220666: {
        if(tag.equals("layout/item_slave_clue_list_0")) {
          return com.quataro.zaoshengbao.R.layout.item_slave_clue_list;
        }
        break;
      }
      case -622382741: {
        if(tag.equals("layout/fragment_clue_list_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_clue_list;
        }
        break;
      }
      case -601445434: {
        if(tag.equals("layout/fragment_clue_main_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_clue_main;
        }
        break;
      }
      case -291131384: {
        if(tag.equals("layout/item_clue_main_card_0")) {
          return com.quataro.zaoshengbao.R.layout.item_clue_main_card;
        }
        break;
      }
      case -255097803: {
        if(tag.equals("layout/fragment_branch_custom_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_branch_custom;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.quataro.zaoshengbao.R.layout.activity_login;
        }
        break;
      }
      case -182325994: {
        if(tag.equals("layout/fragment_edit_show_info_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_edit_show_info;
        }
        break;
      }
      case -167282424: {
        if(tag.equals("layout/fragment_my_promo_list_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_my_promo_list;
        }
        break;
      }
      case -28827095: {
        if(tag.equals("layout/fragment_user_info_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_user_info;
        }
        break;
      }
      case -26035690: {
        if(tag.equals("layout/item_clue_main_list_0")) {
          return com.quataro.zaoshengbao.R.layout.item_clue_main_list;
        }
        break;
      }
      case 146689040: {
        if(tag.equals("layout/fragment_known_main_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_known_main;
        }
        break;
      }
      case 217278510: {
        if(tag.equals("layout/item_clue_list_0")) {
          return com.quataro.zaoshengbao.R.layout.item_clue_list;
        }
        break;
      }
      case 265625597: {
        if(tag.equals("layout/dialog_member_0")) {
          return com.quataro.zaoshengbao.R.layout.dialog_member;
        }
        break;
      }
      case 287143720: {
        if(tag.equals("layout/fragment_known_detail_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_known_detail;
        }
        break;
      }
      case 324469895: {
        if(tag.equals("layout/activity_container_0")) {
          return com.quataro.zaoshengbao.R.layout.activity_container;
        }
        break;
      }
      case 515812969: {
        if(tag.equals("layout/fragment_promo_list_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_promo_list;
        }
        break;
      }
      case 536802379: {
        if(tag.equals("layout/item_clue_main_card_status_0")) {
          return com.quataro.zaoshengbao.R.layout.item_clue_main_card_status;
        }
        break;
      }
      case 563027052: {
        if(tag.equals("layout/fragment_recycler_view_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_recycler_view;
        }
        break;
      }
      case 775507974: {
        if(tag.equals("layout/item_promo_list_0")) {
          return com.quataro.zaoshengbao.R.layout.item_promo_list;
        }
        break;
      }
      case 799804119: {
        if(tag.equals("layout/item_clue_dated_list_0")) {
          return com.quataro.zaoshengbao.R.layout.item_clue_dated_list;
        }
        break;
      }
      case 847426105: {
        if(tag.equals("layout/fragment_complete_info_for_show_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_complete_info_for_show;
        }
        break;
      }
      case 882200652: {
        if(tag.equals("layout/item_clue_event_0")) {
          return com.quataro.zaoshengbao.R.layout.item_clue_event;
        }
        break;
      }
      case 949313386: {
        if(tag.equals("layout/fragment_extend_promo_info_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_extend_promo_info;
        }
        break;
      }
      case 1056519562: {
        if(tag.equals("layout/item_clue_template_0")) {
          return com.quataro.zaoshengbao.R.layout.item_clue_template;
        }
        break;
      }
      case 1117980248: {
        if(tag.equals("layout/view_loading_0")) {
          return com.quataro.zaoshengbao.R.layout.view_loading;
        }
        break;
      }
      case 1129504964: {
        if(tag.equals("layout/item_show_lesson_0")) {
          return com.quataro.zaoshengbao.R.layout.item_show_lesson;
        }
        break;
      }
      case 1140624177: {
        if(tag.equals("layout/fragment_edit_event_show_info_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_edit_event_show_info;
        }
        break;
      }
      case 1170511435: {
        if(tag.equals("layout/item_my_promo_list_0")) {
          return com.quataro.zaoshengbao.R.layout.item_my_promo_list;
        }
        break;
      }
      case 1223038783: {
        if(tag.equals("layout/activity_webview_0")) {
          return com.quataro.zaoshengbao.R.layout.activity_webview;
        }
        break;
      }
      case 1233981930: {
        if(tag.equals("layout/fragment_clue_tab_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_clue_tab;
        }
        break;
      }
      case 1250189687: {
        if(tag.equals("layout/view_image_0")) {
          return com.quataro.zaoshengbao.R.layout.view_image;
        }
        break;
      }
      case 1331302800: {
        if(tag.equals("layout/fragment_user_center_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_user_center;
        }
        break;
      }
      case 1587959642: {
        if(tag.equals("layout/fragment_exhibition_online_promo_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_exhibition_online_promo;
        }
        break;
      }
      case 1602806549: {
        if(tag.equals("layout/fragment_exhibition_list_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_exhibition_list;
        }
        break;
      }
      case 1623743856: {
        if(tag.equals("layout/fragment_exhibition_main_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_exhibition_main;
        }
        break;
      }
      case 1771501908: {
        if(tag.equals("layout/fragment_about_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_about;
        }
        break;
      }
      case 1807183104: {
        if(tag.equals("layout/item_branch_custom_templet_0")) {
          return com.quataro.zaoshengbao.R.layout.item_branch_custom_templet;
        }
        break;
      }
      case 1880855872: {
        if(tag.equals("layout/fragment_manage_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_manage;
        }
        break;
      }
      case 1930900502: {
        if(tag.equals("layout/item_known_with_image_0")) {
          return com.quataro.zaoshengbao.R.layout.item_known_with_image;
        }
        break;
      }
      case 1960763424: {
        if(tag.equals("layout/item_share_to_apps_0")) {
          return com.quataro.zaoshengbao.R.layout.item_share_to_apps;
        }
        break;
      }
      case 2009401577: {
        if(tag.equals("layout/view_empty_0")) {
          return com.quataro.zaoshengbao.R.layout.view_empty;
        }
        break;
      }
      // Last case and highest value. A tag whose hash is larger than every case value simply
      // leaves the switch and returns 0.
      case 2133939377: {
        if(tag.equals("layout/fragment_slave_info_0")) {
          return com.quataro.zaoshengbao.R.layout.fragment_slave_info;
        }
        break;
      }
    }
    // 0 means the tag is unknown (null was handled earlier), and it is the value callers compare
    // against to detect a miss.
    return 0;
  }
  /**
   * Maps a numeric binding-variable id back to its name by using the id directly as an index into
   * InnerBrLookup.sKeys. For example, id 3 gives "babyname" and id 0 gives "_all".
   */
  String convertBrIdToString(int id) {
    // sKeys holds 65 names, so only ids 0 to 64 are valid. An id of -1 or 65 returns null instead
    // of throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // No code here writes to the array after it is initialized, so the same id always yields the
    // same name.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * A nested static holder for the name table. By Java's class-initialization rules, the array is
   * built only when convertBrIdToString first reads sKeys, not when DataBinderMapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Ids are positions in this array, so the order is part of the contract. Inserting a name in
     * the middle shifts every later id by one, and ids held elsewhere would then resolve to the
     * wrong name. The names are in ascending character order. "_all" comes first because '_' sorts
     * before lowercase letters, and "promoTitle" comes before "promo_id" because uppercase letters
     * sort before '_'.
     */
    final static String[] sKeys = new String[]{
        "_all"
            ,"adImage"
            ,"age"
            ,"babyname"
            ,"branchAddr"
            ,"branchTitle"
            ,"build"
            ,"clue"
            ,"clueList"
            ,"clues"
            ,"date"
            ,"dateRange"
            ,"dated"
            ,"desc"
            ,"exhibition"
            ,"face"
            ,"home"
            ,"image"
            ,"img"
            ,"info"
            ,"isSlave"
            ,"know"
            ,"lesson"
            ,"lessonID"
            ,"lessonName"
            ,"logo"
            ,"manage"
            ,"memNum"
            ,"mobile"
            ,"name"
            ,"needLesson"
            ,"nowPrice"
            ,"originalPrice"
            ,"position"
            ,"promo"
            ,"promoNum"
            ,"promoTitle"
            ,"promo_id"
            ,"rank"
            ,"readNum"
            ,"revGEO"
            ,"rule"
            ,"selectPara"
            ,"share"
            ,"shareLogo"
            ,"shareTitle"
            ,"shareUrl"
            ,"show"
            ,"showId"
            ,"showStatue"
            ,"slave"
            ,"startDate"
            ,"stat"
            ,"status"
            ,"teacher"
            ,"teacherId"
            ,"teacherLogo"
            ,"teacherNum"
            ,"teacherTitle"
            ,"template"
            ,"templateFunc"
            ,"templetId"
            ,"title"
            ,"today"
            ,"user"
    };
  }
}
