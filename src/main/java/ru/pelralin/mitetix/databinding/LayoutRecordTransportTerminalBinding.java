/*
 * Binds the transport-terminal layout under a ConstraintLayout root. It exposes the record button,
 * the buy-button container, two visibility groups, the purchased-tickets list and a terminals text
 * view. inflate builds R.layout.layout_record_transport_terminal and calls bind, which checks
 * twelve ids in order. One of them is an included layout, which bind hands to
 * LayoutTerminalInstructionContainerBinding.bind so that its own children are checked as well. The
 * first missing view, at either level, stops binding with a NullPointerException that names it.
 */
package ru.pelralin.mitetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelralin.mitetix.individual.R;

public final class LayoutRecordTransportTerminalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRecordTicketOnTransport;

  @NonNull
  public final FrameLayout buyButtonContainer;

  /**
   * groupTransportEmptyTickets and groupTransportPurchasedTickets are ConstraintLayout groups, so
   * setting visibility on one applies it to every view it references.
   */
  @NonNull
  public final Group groupTransportEmptyTickets;

  @NonNull
  public final Group groupTransportPurchasedTickets;

  @NonNull
  public final RecyclerView rvPurchasedTickets;

  @NonNull
  public final TextView tvTerminalsTransport;

  /**
   * Stores the six exposed views and the root unchecked; bind verifies them before calling this.
   */
  public LayoutRecordTransportTerminalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRecordTicketOnTransport,
      @NonNull FrameLayout buyButtonContainer, @NonNull Group groupTransportEmptyTickets,
      @NonNull Group groupTransportPurchasedTickets, @NonNull RecyclerView rvPurchasedTickets,
      @NonNull TextView tvTerminalsTransport) {
    this.rootView = rootView;
    this.btnRecordTicketOnTransport = btnRecordTicketOnTransport;
    this.buyButtonContainer = buyButtonContainer;
    this.groupTransportEmptyTickets = groupTransportEmptyTickets;
    this.groupTransportPurchasedTickets = groupTransportPurchasedTickets;
    this.rvPurchasedTickets = rvPurchasedTickets;
    this.tvTerminalsTransport = tvTerminalsTransport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordTransportTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordTransportTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching happens explicitly below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_record_transport_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordTransportTerminalBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that the error names the missing view.
    int id;
    // A null at any lookup breaks out of this block, and the exception below reports whatever id
    // holds at that moment.
    missingId: {
      // attentionContainer and the two guidelines must exist for binding to succeed, though no
      // field keeps them.
      id = R.id.attentionContainer;
      FrameLayout attentionContainer = ViewBindings.findChildViewById(rootView, id);
      if (attentionContainer == null) {
        break missingId;
      }

      id = R.id.btnRecordTicketOnTransport;
      MaterialButton btnRecordTicketOnTransport = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordTicketOnTransport == null) {
        break missingId;
      }

      id = R.id.buyButtonContainer;
      FrameLayout buyButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonContainer == null) {
        break missingId;
      }

      id = R.id.groupTransportEmptyTickets;
      Group groupTransportEmptyTickets = ViewBindings.findChildViewById(rootView, id);
      if (groupTransportEmptyTickets == null) {
        break missingId;
      }

      id = R.id.groupTransportPurchasedTickets;
      Group groupTransportPurchasedTickets = ViewBindings.findChildViewById(rootView, id);
      if (groupTransportPurchasedTickets == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // The root of the included layout is found by the id of the include and fetched as a plain
      // View. Type checks are left to the nested bind.
      id = R.id.includeTerminalInstructionContainer;
      View includeTerminalInstructionContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeTerminalInstructionContainer == null) {
        break missingId;
      }
      // Binding the included layout checks its children as well. If one of them is missing, the
      // nested bind throws with its own id, not an id from this method. The nested binding is held
      // only in a local, so it is not reachable from the returned object.
      LayoutTerminalInstructionContainerBinding binding_includeTerminalInstructionContainer = LayoutTerminalInstructionContainerBinding.bind(includeTerminalInstructionContainer);

      // id is reassigned after the nested bind, so from here on errors name views of this layout
      // again.
      id = R.id.rvPurchasedTickets;
      RecyclerView rvPurchasedTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchasedTickets == null) {
        break missingId;
      }

      id = R.id.tvPurchasedTicketsTitle;
      TextView tvPurchasedTicketsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedTicketsTitle == null) {
        break missingId;
      }

      id = R.id.tvTerminalsTransport;
      TextView tvTerminalsTransport = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalsTransport == null) {
        break missingId;
      }

      id = R.id.tvTicketEmptyTitle;
      TextView tvTicketEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketEmptyTitle == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new LayoutRecordTransportTerminalBinding((ConstraintLayout) rootView,
          btnRecordTicketOnTransport, buyButtonContainer, groupTransportEmptyTickets,
          groupTransportPurchasedTickets, rvPurchasedTickets, tvTerminalsTransport);
    }
    // The missing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
