(ns galvotor.i18n.core
  "Stand-in for the maker's i18n library, which no registry serves. `mark` only tags a message
  for translation, so here it hands the message back unchanged.")

(defn mark
  "Tags `msg` for translation and returns it unchanged."
  [msg]
  msg)
