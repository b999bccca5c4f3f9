/*
 * Holds typed references to the views of the wallet_index layout so callers skip repeated lookups.
 * inflate builds the tree with no parent and hands its root to the private constructor, which
 * casts it and looks up the balance, top-up, rules, bank, Alipay, WeChat and tab views by id once
 * each.
 */
package com.gallarex.say.wallet.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.R;

/**
 * 钱包页 (wallet_index) 的视图
 */
public final class WalletBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final TextView tvBalance, tvTopup, tvRules, tvBank, tvUnbindBank, tvAlipay,
      tvUnbindAli, tvWechat, tabBank, tabWechat, tabAlipay;

  private WalletBinding(@NonNull View root) {
    // The cast assumes the layout's root element is a LinearLayout; any other root type throws
    // ClassCastException here.
    this.root = (LinearLayout) root;
    tvBalance = root.findViewById(R.id.tv_balance);
    tvTopup = root.findViewById(R.id.tv_topup);
    tvRules = root.findViewById(R.id.tv_rules);
    tvBank = root.findViewById(R.id.tv_bank);
    tvUnbindBank = root.findViewById(R.id.tv_unbind_bank);
    tvAlipay = root.findViewById(R.id.tv_alipay);
    tvUnbindAli = root.findViewById(R.id.tv_unbind_ali);
    tvWechat = root.findViewById(R.id.tv_wechat);
    tabBank = root.findViewById(R.id.tab_bank);
    tabWechat = root.findViewById(R.id.tab_wechat);
    tabAlipay = root.findViewById(R.id.tab_alipay);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so its layout_
    // attributes take effect only once the caller attaches getRoot() somewhere.
    return new WalletBinding(inflater.inflate(R.layout.wallet_index, null, false));
  }
}
