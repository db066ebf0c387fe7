/*
 * Gives typed access to the five child views of the fragment_comments layout and to its
 * ConstraintLayout root. Both inflate overloads inflate the layout and then hand its root to bind.
 * bind finds each child by id and builds the binding only when every lookup succeeds, so a
 * returned binding never holds a null view. All fields are final and set once in the private
 * constructor.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.bridavo.socialpillars.R;

public final class FragmentCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextInputLayout tilMessage;

  @NonNull
  public final AppCompatEditText tvChatMessage;

  @NonNull
  public final AppCompatTextView tvRootComment;

  private FragmentCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSend, @NonNull RecyclerView rvComments,
      @NonNull TextInputLayout tilMessage, @NonNull AppCompatEditText tvChatMessage,
      @NonNull AppCompatTextView tvRootComment) {
    this.rootView = rootView;
    this.ivSend = ivSend;
    this.rvComments = rvComments;
    this.tilMessage = tilMessage;
    this.tvChatMessage = tvChatMessage;
    this.tvRootComment = tvRootComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, then attaches by hand below. When attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup that returns null breaks out of this labelled block, so lookups stop at the
    // first missing view. For example, if rv_comments is absent, id is left at R.id.rv_comments
    // and tilMessage is never searched for.
    missingId: {
      id = R.id.iv_send;
      AppCompatImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = rootView.findViewById(id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.til_message;
      TextInputLayout tilMessage = rootView.findViewById(id);
      if (tilMessage == null) {
        break missingId;
      }

      id = R.id.tv_chat_message;
      AppCompatEditText tvChatMessage = rootView.findViewById(id);
      if (tvChatMessage == null) {
        break missingId;
      }

      id = R.id.tv_root_comment;
      AppCompatTextView tvRootComment = rootView.findViewById(id);
      if (tvRootComment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentCommentsBinding((ConstraintLayout) rootView, ivSend, rvComments,
          tilMessage, tvChatMessage, tvRootComment);
    }
    // Turns the numeric id into its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
