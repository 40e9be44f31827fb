{
  "myadtype": "admob",
  "gbanner": "test-admob-banner",
  "ginter": "test-admob-interstitial",
  "gnative": "test-admob-native",
  "fbanner": "test-mopub-banner",
  "finter": "test-mopub-interstitial",
  "counter": 3
}
